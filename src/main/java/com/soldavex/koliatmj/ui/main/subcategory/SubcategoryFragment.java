/*
 * Shows one level of subcategories for a category and routes taps. A type 2 item opens another
 * instance of this screen one level deeper; any other type opens PrayFragment, possibly after an
 * interstitial ad. Arguments are read in onCreate: either a serialized Category under "category",
 * or, when that is absent, the category_id, position and pray_name values this class puts when
 * nesting. onViewCreated then runs the matching view-model query, fills the injected adapter and
 * attaches it. The host activity must be a MainActivity, since the code casts to it for the
 * current language and the ad button.
 */
package com.soldavex.koliatmj.ui.main.subcategory;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Category;
import com.soldavex.koliatmj.ui.BaseActivity;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.main.pray.PrayFragment;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.util.admanager.AdMobManager;
import com.soldavex.koliatmj.util.admanager.AppBrainManager;
import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class SubcategoryFragment extends DaggerFragment implements SubcategoryAdapter.OnSubcategoryClickListener,
        View.OnClickListener {

    private SubcategoryViewModel mSubcategoryViewModel;
    /**
     * Set when the screen is opened with a Category. When it is null, mName, mCategoryId and
     * mPosition hold the nested-level arguments instead.
     */
    private Category mCategory;
    private String mName;
    private int mCategoryId;
    private int mPosition;

    private RecyclerView mSubcategory_recycler_view;
    private TextView mCategory_name;
    private LinearLayout mLayout_back, mLayout_ad;

    @Inject
    ViewModelProviderFactory providerFactory;

    @Inject
    SubcategoryAdapter subcategoryAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle, because setupArguments calls
        // methods on getArguments directly.
        setupArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_subcategory,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // ViewModelProviders scopes the view model to this fragment, so it survives configuration
        // changes while the fragment lives.
        mSubcategoryViewModel = ViewModelProviders.of(this, providerFactory).get(SubcategoryViewModel.class);

        // Top-level entry: the title is the category's own name, and the list holds the
        // subcategories for its id alone.
        if (mCategory != null) {

            if (((MainActivity) getActivity()).getCurrentLang().equals("fa")) {

                mCategory_name.setText(mCategory.getName());

            } else {
                mCategory_name.setText(mCategory.getEn_name());

            }

            subcategoryAdapter.setupSubcategories
                    (mSubcategoryViewModel.getSubcategories(mCategory.getId()));

        } else {

            // Nested entry: the title is the tapped item's name, already resolved to the current
            // language by the adapter. The query uses both the category id and the position.
            mCategory_name.setText(mName);
            subcategoryAdapter.setupSubcategories
                    (mSubcategoryViewModel.getSubcategories(mCategoryId, mPosition));
        }

        // Inside setupSubcategoryRecycler, setCurrentLanguage runs before setAdapter, so the
        // adapter has a language before any row is bound.
        setupSubcategoryRecycler();
    }

    private void initView(View view) {

        mSubcategory_recycler_view = view.findViewById(R.id.subcategory_recycler_view);
        mCategory_name = view.findViewById(R.id.category_name);
        mLayout_back = view.findViewById(R.id.layout_back);
        mLayout_ad = view.findViewById(R.id.layout_ad);

        mLayout_back.setOnClickListener(this);
        mLayout_ad.setOnClickListener(this);
    }

    private void setupArguments() {

        // getSerializable gives null when the key is absent, and that selects the nested-argument
        // path.
        mCategory = (Category) getArguments().getSerializable("category");

        if (mCategory == null) {

            // A missing int key reads as 0.
            mCategoryId = getArguments().getInt("category_id");
            mPosition = getArguments().getInt("position");
            mName = getArguments().getString("pray_name");

        }
    }


    private void setupSubcategoryRecycler() {

        subcategoryAdapter.setCurrentLanguage(((MainActivity) getActivity()).getCurrentLang());
        mSubcategory_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSubcategory_recycler_view.setAdapter(subcategoryAdapter);
        subcategoryAdapter.setOnSubcategoryClickListener(this);
    }


    /**
     * SETUP PRAY FRAGMENT
     */
    private void setupPrayFragment(int rowId, String pray_name) {

        // The transaction is posted to the calling thread's looper and runs 10 ms later.
        // commitAllowingStateLoss lets the replace proceed even if the activity has saved its
        // state by then.
        new Handler().postDelayed(() -> {

            Bundle args = new Bundle();
            args.putInt("row_id", rowId);
            args.putString("pray_name", pray_name);

            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, PrayFragment.class, args, "pray_fragment")
                    .addToBackStack("PrayFragment")
                    .commitAllowingStateLoss();

        }, 10L);

    }

    /**
     * SETUP SUBCATEGORY FRAGMENT
     */
    private void setupSubcategoryFragment(int categoryId, int position, String pray_name) {

        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        args.putInt("position", position);
        args.putString("pray_name", pray_name);

        // The back-stack entry lets system back or layout_back return to the current level.
        // slideoutdown animates the entering screen and slideindown the exiting one.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slideoutdown, R.anim.slideindown)
                .replace(R.id.main_container, SubcategoryFragment.class, args, "subcategory_fragment")
                .addToBackStack("SubcategoryFragment")
                .commit();
    }


    /**
     * SHOW SPLASH AD WHEN USER WANT SEE PRAY
     */
    private void showSplashAdInSubcategory(int rowId, String pray_name) {

        // AdMob is tried first when enabled, with AppBrain as the fallback when its ad did not
        // load. Every callback, and the no-ad branches, end in setupPrayFragment, so the pray
        // screen opens whether or not an ad is shown.
        if (Constants.IS_GOOGLE_ADMOB) {

            BaseActivity.adMobManager.showInterstitialAd(new AdMobManager.IInterstitialListener() {

                @Override
                public void onAdClosed() {

                    setupPrayFragment(rowId, pray_name);
                }

                @Override
                public void onAdNotLoaded() {

                    if (Constants.IS_GOOGLE_APPBRAIN) {

                        BaseActivity.appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {

                            @Override
                            public void onAdClosed() {

                                setupPrayFragment(rowId, pray_name);
                            }

                            @Override
                            public void onAdNotLoaded() {

                                setupPrayFragment(rowId, pray_name);
                            }
                        });

                    } else {

                        setupPrayFragment(rowId, pray_name);
                    }
                }
            });

        } else {

            if (Constants.IS_GOOGLE_APPBRAIN) {

                BaseActivity.appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {

                    @Override
                    public void onAdClosed() {

                        setupPrayFragment(rowId, pray_name);
                    }

                    @Override
                    public void onAdNotLoaded() {

                        setupPrayFragment(rowId, pray_name);
                    }
                });

            } else {

                setupPrayFragment(rowId, pray_name);
            }
        }
    }


    /**
     * ITEM CLICK INTERFACE
     */
    @Override
    public void onSubcategoryClicked(int rowId, int type, String pray_name, int categoryId, int position) {

        // Type 2 opens a deeper subcategory level from categoryId and position, and rowId is
        // unused on that path. Any other type opens the pray screen with rowId, and categoryId and
        // position are unused there.
        if (type == 2) {

            setupSubcategoryFragment(categoryId, position, pray_name);

        } else {

            showSplashAdInSubcategory(rowId, pray_name);

        }
    }


    /**
     * BACK AND AD BUTTON CLICK
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_ad: {

                ((MainActivity) getActivity()).showInterstitialAdBtn
                        (adState -> {

                            // The ad button hides itself only when the AdMob interstitial
                            // preference is set and AppBrain is disabled. adState is otherwise
                            // only logged.
                            if (PreferenceManager.getInstance(getActivity()).isShowInterAdMob()) {

                                if (!Constants.IS_GOOGLE_APPBRAIN) {

                                    mLayout_ad.setVisibility(View.INVISIBLE);
                                }
                            }

                            Log.e("state", adState + "");
                        });

                break;
            }

            case R.id.layout_back: {

                // Pops the newest back-stack entry, returning to the previous level or screen.
                getFragmentManager().popBackStack();
                break;
            }
        }
    }
}
