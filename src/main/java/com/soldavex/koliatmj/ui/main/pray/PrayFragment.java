/*
 * Screen that shows the prays of one row. onCreate reads "row_id" and "pray_name" from the
 * arguments. onViewCreated finds the views, loads the prays for that id from the view model into a
 * list, and hands that list and the activity's current language to the injected adapter. The zoom
 * buttons step the stored font size by one level and reapply it to each bound row, the back button
 * pops the back stack, and the ad button asks the activity to show an interstitial. The host
 * activity must be a MainActivity, because it is cast to one.
 */
package com.soldavex.koliatmj.ui.main.pray;

import android.os.Bundle;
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
import com.soldavex.koliatmj.model.Pray;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.util.Constants;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrayFragment extends DaggerFragment implements View.OnClickListener {

    private static final String TAG = PrayFragment.class.getSimpleName();

    /**
     * The same list object is given to the adapter, so its size also bounds the loop in
     * updateFontSizeAdapter.
     */
    private List<Pray> mPrays;
    private String mName;
    private int mRowId;

    private PrayViewModel mPrayViewModel;

    private RecyclerView mPray_recycler_view;
    private TextView mPray_name;
    private LinearLayout mLayout_back, mLayout_ad, mLayout_zoom_out, mLayout_zoom_in;

    @Inject
    PrayAdapter prayAdapter;

    @Inject
    ViewModelProviderFactory providerFactory;

    public PrayFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be present; a missing "row_id" reads as 0 and a missing
        // "pray_name" reads as null.
        mRowId = getArguments().getInt("row_id");
        mName = getArguments().getString("pray_name");
        mPrays = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pray, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mPray_name.setText(mName);

        // connect to prayViewModel
        mPrayViewModel = ViewModelProviders.of(this, providerFactory).get(PrayViewModel.class);
        // getPrays returns the list directly, so the items are in place before the adapter is set
        // up.
        mPrays.addAll(mPrayViewModel.getPrays(mRowId));
        setupPrayRecycler();
    }

    private void initView(View view){
        mPray_recycler_view = view.findViewById(R.id.pray_recycler_view);
        mPray_name = view.findViewById(R.id.pray_name);
        mLayout_back = view.findViewById(R.id.layout_back);
        mLayout_ad = view.findViewById(R.id.layout_ad);
        mLayout_zoom_out = view.findViewById(R.id.layout_zoom_out);
        mLayout_zoom_in = view.findViewById(R.id.layout_zoom_in);
        mLayout_back.setOnClickListener(this);
        mLayout_ad.setOnClickListener(this);
        mLayout_zoom_out.setOnClickListener(this);
        mLayout_zoom_in.setOnClickListener(this);
    }

    private void setupPrayRecycler(){
        // The language is set first because setupPrays triggers binding, and bind reads the
        // language.
        prayAdapter.setCurrentLanguage(((MainActivity)getActivity()).getCurrentLang());
        prayAdapter.setupPrays(mPrays);
        mPray_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPray_recycler_view.setAdapter(prayAdapter);
    }

    /**
     * Steps "large" to "medium" and "medium" to "small". At "small", or any other value, the
     * preference stays unchanged, but the rows are still refreshed.
     */
    private void doZoomOut(){
        String currentSize = PreferenceManager.getInstance(getActivity()).getFontSize();
        switch (currentSize){
            case "large":{
                PreferenceManager.getInstance(getActivity()).setFontSize("medium");
                break;
            }
            case "medium":{
                PreferenceManager.getInstance(getActivity()).setFontSize("small");
                break;
            }
        }
        updateFontSizeAdapter();
    }

    /**
     * Steps "small" to "medium" and "medium" to "large". At "large" nothing changes, and the rows
     * are refreshed either way.
     */
    private void doZoomIn(){
        String currentSize = PreferenceManager.getInstance(getActivity()).getFontSize();
        switch (currentSize){
            case "small":{
                PreferenceManager.getInstance(getActivity()).setFontSize("medium");
                break;
            }
            case "medium":{
                PreferenceManager.getInstance(getActivity()).setFontSize("large");
                break;
            }
        }
        updateFontSizeAdapter();
    }

    private void updateFontSizeAdapter(){
        // Runs over every pray position; checkFontSize skips positions whose rows were never
        // bound.
        for(int i = 0; i < mPrays.size(); i++){
            prayAdapter.checkFontSize(i, getActivity());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_back: {
                // Returns to the previous screen on the fragment back stack.
                getFragmentManager().popBackStack();
                break;
            }
            case R.id.layout_ad: {
                ((MainActivity)getActivity()).showInterstitialAdBtn(loadState -> {
                    // The ad button is hidden (INVISIBLE keeps its space) only when the preference
                    // flag is set and Constants.IS_GOOGLE_APPBRAIN is false; the load state is
                    // logged in every case.
                    if(PreferenceManager.getInstance(getActivity()).isShowInterAdMob() && !Constants.IS_GOOGLE_APPBRAIN){
                        mLayout_ad.setVisibility(View.INVISIBLE);
                    }
                    Log.e("state", loadState + "");

                });

                break;
            }
            case R.id.layout_zoom_in: {
                doZoomIn();
                break;
            }
            case R.id.layout_zoom_out: {
                doZoomOut();
                break;
            }
        }
    }
}
