/*
 * Shows the top-level category list and, while online, runs the remote-config popup and the update
 * check when the fragment is created. onCreate calls checkForCustomDialog and then
 * checkForNewVersion. onViewCreated builds the view model, feeds its categories into the injected
 * adapter and records the language the list was built with. The update check takes one of three
 * paths: the Play in-app update flow through AppUpdateManager, a version-code comparison against
 * adObj, or, when adObj is null, reading the Play Store page in an AsyncTask and comparing version
 * names. appUpdateManager and the install listener are shared by the check, onResume's re-check
 * and onDestroy's unregister.
 */
package com.soldavex.koliatmj.ui.main.category;

import static com.soldavex.koliatmj.ui.BaseActivity.adObj;
import static com.soldavex.koliatmj.ui.BaseActivity.mUtil;
import static com.soldavex.koliatmj.util.Constants.IS_GOOGLE_APPBRAIN;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Category;
import com.soldavex.koliatmj.network.ConnectionUtil;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryFragment;
import com.soldavex.koliatmj.ui.setting.SettingActivity;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.android.support.DaggerFragment;

import java.io.IOException;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CategoryFragment extends DaggerFragment implements
        CategoryAdapter.OnCategoryClickListener, View.OnClickListener {

    private static final String TAG = CategoryFragment.class.getSimpleName();

    /**
     * Set by CategoryFragment_MembersInjector, so it is ready by onViewCreated, where it builds
     * the view model.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    @Inject
    CategoryAdapter categoryAdapter;
    private CategoryViewModel mCategoryViewModel;
    private LinearLayout mLayout_category_frg, mLayout_setting, mLayout_ad;
    private RecyclerView mCategory_recycler_view;
    /**
     * Language the list was built with, recorded in onViewCreated. onResume compares it with the
     * activity's current language to decide whether to recreate the fragment.
     */
    private String currentLanguage;
    /**
     * Request code passed to startUpdateFlowForResult by both the immediate and the flexible flow.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 100;
    /**
     * Stays null unless the in-app update path ran. checkNewAppVersionState and
     * unregisterInstallStateUpdListener test for null before using it.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Installed version name, filled by checkNewVersion and compared against the Play Store page
     * version once the background fetch returns.
     */
    private String versionName;
    /**
     * Registered only on the flexible path. It is unregistered when the download finishes, when
     * starting the flow throws, or in onDestroy.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per launch, not each time the list's view is rebuilt on coming back to it. Dialogs
        // and update checks are skipped entirely when offline; they are not retried later in this
        // fragment.
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            checkForCustomDialog();
            checkForNewVersion();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Scoping the view model to this fragment means the same instance comes back when the view
        // is rebuilt.
        mCategoryViewModel = ViewModelProviders.of(this, providerFactory).get(CategoryViewModel.class);
        // Must run after the view model is assigned, because setupCategoryRecycler reads
        // mCategoryViewModel.
        setupCategoryRecycler();
        // The cast assumes the host is MainActivity; any other host throws ClassCastException here
        // and in the other casts.
        currentLanguage = ((MainActivity) getActivity()).getCurrentLang();
    }

    private void initView(View view) {
        mLayout_category_frg = view.findViewById(R.id.layout_category_frg);
        mCategory_recycler_view = view.findViewById(R.id.category_recycler_view);
        mLayout_setting = view.findViewById(R.id.layout_setting);
        mLayout_ad = view.findViewById(R.id.layout_ad);
        mLayout_ad.setOnClickListener(this);
        mLayout_setting.setOnClickListener(this);
    }


    private void setupCategoryRecycler() {
        categoryAdapter.setCurrentLanguage(((MainActivity) getActivity()).getCurrentLang());
        // The list is read once and handed over as a plain List, not observed. Later changes to
        // the stored categories appear only when the view is built again.
        categoryAdapter.setupCategories(mCategoryViewModel.getCategories());
        mCategory_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCategory_recycler_view.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(this);
    }

    private void openSettingActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }


    /**
     * Non-cancelable dialog whose texts come from the caller. The positive button calls
     * mUtil.openAppRating. The negative button finishes the activity only when adObj's auto-update
     * is marked force; otherwise, or when adObj is null as on the store-page path, the click only
     * closes the dialog.
     */
    private void forceUpdateDialog(String title, String desc, String doUpdate, String cancel) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(doUpdate, (dialog1, whichButton) -> {
                    mUtil.openAppRating(getActivity());
                })
                .setNegativeButton(cancel, (dialog12, whichButton) -> {
                    if (adObj != null) {
                        if (adObj.getAutoUpdate().isForce()) {
                            dialog12.dismiss();
                            ((MainActivity) getActivity()).finishActivity();
                        }
                    }
                })
                .setCancelable(false)
                .show();
        // Styling is applied after show() because getButton returns null until the dialog has been
        // shown. The message and title views are null-checked, but the buttons are not, since both
        // were set on the builder.
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.nasim);
        TextView message = dialog.findViewById(android.R.id.message);
        TextView titled = dialog.findViewById(R.id.alertTitle);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorDialog));
        if (message != null) {
            message.setTextColor(getResources().getColor(R.color.colorDialog));
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTypeface(typeface);
        }
        if (titled != null) {
            titled.setTextColor(getResources().getColor(R.color.colorDialog));
            titled.setTypeface(typeface);
        }
        positiveButton.setTypeface(typeface);
        negativeButton.setTypeface(typeface);

        // A single params object with the same weight is given to both buttons so they are laid
        // out alike.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8.0f;
        layoutParams.gravity = Gravity.CENTER;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }


    /**
     * Same dialog and styling as forceUpdateDialog, but driven by adObj.getDialog(). The positive
     * button acts by type: "1" opens intent_uri and "2" sends an SMS with intent_body; any other
     * type just closes the dialog. The negative button finishes the activity only when the dialog
     * is marked force. Both buttons read adObj, which checkForCustomDialog has already checked for
     * null.
     */
    private void customDialog(String title, String desc, String doUpdate, String cancel) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(doUpdate, (dialog13, which) -> {
                    if (adObj.getDialog().getType().equals("1")) {
                        mUtil.openSpecificUrl(getActivity(), adObj.getDialog().getIntent_uri());
                    }
                    if (adObj.getDialog().getType().equals("2")) {
                        mUtil.sendSMS(getActivity(), adObj.getDialog().getIntent_body());
                    }
                })
                .setNegativeButton(cancel, (dialog14, which) -> {
                    if (adObj != null) {
                        if (adObj.getDialog().isForce()) {
                            dialog14.dismiss();
                            ((MainActivity) getActivity()).finishActivity();
                        }
                    }
                })
                .setCancelable(false)
                .show();
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.nasim);
        TextView message = dialog.findViewById(android.R.id.message);
        TextView titled = dialog.findViewById(R.id.alertTitle);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.colorFade));
        positiveButton.setTextColor(getResources().getColor(R.color.colorDialog));
        if (message != null) {
            message.setTextColor(getResources().getColor(R.color.colorDialog));
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTypeface(typeface);
        }
        if (titled != null) {
            titled.setTextColor(getResources().getColor(R.color.colorDialog));
            titled.setTypeface(typeface);
        }
        positiveButton.setTypeface(typeface);
        negativeButton.setTypeface(typeface);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 8.0f;
        layoutParams.gravity = Gravity.CENTER;
        negativeButton.setLayoutParams(layoutParams);
        positiveButton.setLayoutParams(layoutParams);
    }


    /**
     * Returns 0 when the package lookup fails, so any published version code of 1 or more counts
     * as newer.
     */
    private int appVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private void checkNewVersion() throws PackageManager.NameNotFoundException {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
        // versionName must be set before the task starts, because onPostExecute splits it.
        versionName = info.versionName;
        new FetchAppVersionFromGooglePlayStore().execute();
    }


    /**
     * Branches on the auto-update type. With type "1", API 21 and up uses the in-app update flow,
     * and older devices compare version codes. Type "2" always compares version codes. Other types
     * do nothing. Without adObj, it falls back to the store-page check. last_playstore_version
     * must parse as an int, because parseInt is not guarded here.
     */
    private void checkForNewVersion() {
        if (adObj != null) {
            if (adObj.getAutoUpdate().getType().equals("1")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    checkInAppUpdateAvailability();
                } else {
                    int current_version = appVersionCode();
                    // Example: installed code 12 and config "15" give 12 < 15, so the dialog is
                    // shown; with config "12" nothing happens.
                    int latest_version = Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version());
                    if (current_version < latest_version) {
                        forceUpdateDialog(adObj.getAutoUpdate().getDialog_title(), adObj.getAutoUpdate().getDialog_description(), adObj.getAutoUpdate().getButton_ok_text(), adObj.getAutoUpdate().getButton_cancel_text());
                    }
                }
            }
            // Runs regardless of SDK level, and after the type "1" block.
            if (adObj.getAutoUpdate().getType().equals("2") && appVersionCode() < Integer.parseInt(adObj.getAutoUpdate().getLast_playstore_version())) {
                forceUpdateDialog(adObj.getAutoUpdate().getDialog_title(), adObj.getAutoUpdate().getDialog_description(), adObj.getAutoUpdate().getButton_ok_text(), adObj.getAutoUpdate().getButton_cancel_text());
            }
        } else {
            try {
                checkNewVersion();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    private void checkForCustomDialog() {
        if (adObj != null) {
            if (!adObj.getDialog().getType().equals("0")) {
                // The counter is stored in preferences, so it keeps counting across launches. It
                // only grows while the dialog type is not "0".
                int newSkipCount = PreferenceManager.getInstance(getActivity()).getCustomDialogSkipCount() + 1;
                PreferenceManager.getInstance(getActivity()).setCustomDialogSkipCount(newSkipCount);
                // Example: with skip_count 2, the counter reads 1 and then 2, and both are
                // skipped. At 3, which is greater than 2, the dialog shows and the counter resets,
                // so it appears on every third online creation.
                if (PreferenceManager.getInstance(getActivity()).getCustomDialogSkipCount() > adObj.getDialog().getSkip_count()) {
                    PreferenceManager.getInstance(getActivity()).setCustomDialogSkipCount(0);
                    customDialog(adObj.getDialog().getTitle(), adObj.getDialog().getDescription(), adObj.getDialog().getButton_text_ok(), adObj.getDialog().getButton_text_cancel());
                }
            }
        }
    }


    // Reads the published version from the Play Store page when no remote config is available.
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        /**
         * Starts from "0" and fetches the store details page with a 5-second timeout. For each
         * element whose own text contains "Current Version", each sibling's text overwrites
         * newVersion, so the last sibling of the last match wins. On IOException the value found
         * so far, usually "0", is returned.
         */
        @Override
        protected String doInBackground(String... strings) {
            String newVersion = "0";
            String package_name = getActivity().getPackageName();
            if (!TextUtils.isEmpty(package_name)) {
                Log.e(TAG, "PackageName: " + package_name);
            }
            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + package_name + "&hl=en")
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements elements = document.getElementsContainingOwnText("Current Version");
                    for (Element element : elements) {
                        if (element.siblingElements() != null) {
                            Elements siblings = element.siblingElements();
                            for (Element sibling : siblings) {
                                newVersion = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "" + e.getMessage());
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String newVersionCode) {
            try {
                // Version names are compared part by part, so "1.10" is newer than "1.9" and "1.0"
                // equals "1". A part that is not a number fails parseInt; the exception is caught
                // and logged, so no dialog is shown.
                if (!TextUtils.isEmpty(newVersionCode)) {
                    String[] installed = versionName.split("\\."), published = newVersionCode.split("\\.");
                    // Stops at the first part that differs, and shows the dialog only if the
                    // published part is larger. Example: installed "2.3.1" and published "2.4" are
                    // equal at part 0, then 3 < 4 at part 1, so the dialog shows. A fetch that
                    // returned "0" against "1.2" gives 1 > 0 at part 0, so it breaks with no
                    // dialog.
                    for (int i = 0; i < Math.max(installed.length, published.length); i++) {
                        int new_version = i < published.length ? Integer.parseInt(published[i]) : 0;
                        int version = i < installed.length ? Integer.parseInt(installed[i]) : 0;
                        if (version != new_version) {
                            if (version < new_version) {
                                // Texts come from string resources, because adObj is null on this
                                // path. That also means the dialog's cancel button only closes it.
                                forceUpdateDialog(getString(R.string.update_title), getString(R.string.force_update), getString(R.string.update_now), getString(R.string.later));
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }


    /**
     * The manager is kept in a field so that onResume, the snackbar action and onDestroy can reach
     * it. The listener is built before the info task succeeds. Flexible is preferred over
     * immediate. The listener is registered before the flexible flow starts, so a DOWNLOADED state
     * is not missed. A failed lookup is only logged.
     */
    private void checkInAppUpdateAvailability() {
        appUpdateManager = AppUpdateManagerFactory.create(getActivity());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdateAndUnregister();
            }
        };
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.registerListener(installStateUpdatedListener);
                    startAppUpdateFlexible(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });

        appUpdateInfoTask.addOnFailureListener(e -> {
            Log.e(TAG, "checkInAppUpdateAvailability: " + e.getMessage());
        });
    }


    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, getActivity(), REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    /**
     * If starting the flow throws, the listener registered just before is removed, since no
     * download will report to it.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, getActivity(), REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }


    /**
     * The indefinite snackbar stays until the user acts. Its action calls completeUpdate on the
     * shared manager to install the downloaded update. The listener is removed right after
     * showing, because the download is already finished.
     */
    private void popupSnackBarForCompleteUpdateAndUnregister() {
        Snackbar snackbar = Snackbar.make(mLayout_category_frg, getString(R.string.update_done), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), view -> {
            appUpdateManager.completeUpdate();
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
        unregisterInstallStateUpdListener();
    }


    /**
     * Called from onResume, and does something only once the in-app path has created the manager.
     * It shows the install snackbar again if a flexible download finished while the user was away,
     * and restarts the immediate flow if one is still in progress.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    popupSnackBarForCompleteUpdateAndUnregister();
                                }
                                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                    startAppUpdateImmediate(appUpdateInfo);
                                }
                            });
        }
    }


    private void unregisterInstallStateUpdListener() {
        // Covers the case where the in-app path never ran, so both fields are still null.
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }


    /**
     * The category travels as a Serializable under the key "category". The replace is added to the
     * back stack, so Back returns here. On return this fragment's view is rebuilt, which re-runs
     * onViewCreated.
     */
    @Override
    public void onCategoryClick(Category category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slideoutdown, R.anim.slideindown)
                .replace(R.id.main_container, SubcategoryFragment.class, bundle, "subcategory_fragment")
                .addToBackStack("SubcategoryFragment")
                .commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ad button is hidden in the callback only when the preference's isShowInterAdMob
            // is true and IS_GOOGLE_APPBRAIN is false. INVISIBLE keeps the button's space in the
            // layout.
            case R.id.layout_ad:
                ((MainActivity) getActivity()).showInterstitialAdBtn(state -> {
                    if (PreferenceManager.getInstance(getActivity()).isShowInterAdMob() && !IS_GOOGLE_APPBRAIN)
                        mLayout_ad.setVisibility(View.INVISIBLE);

                    Log.e("state", "" + state);
                });
                break;
            case R.id.layout_setting:
                openSettingActivity();
                break;
        }
    }


    /**
     * currentLanguage is set in onViewCreated, which runs before onResume. If the language changed
     * while away, for example in SettingActivity, the fragment is recreated to rebuild the list;
     * otherwise the in-app update state is checked again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!currentLanguage.equals(((MainActivity) getActivity()).getCurrentLang()))
            ((MainActivity) getActivity()).recreateFragment(this);
        else
            checkNewAppVersionState();
    }

    @Override
    public void onDestroy() {
        // Removes the install listener before the fragment is torn down, so it no longer receives
        // install updates.
        unregisterInstallStateUpdListener();
        super.onDestroy();
    }
}
