/*
 * Dialog fragment for the extra settings screen: it inflates the layout, gives each settings row a
 * SettingsClickListener with its own code, shows the app version and toggles a lock icon by the
 * unlocked preference. Fields set in onCreateView and onViewCreated are read in onStart, which the
 * fragment lifecycle runs after them. While started, the fragment is registered with the default
 * EventBus, so an AppUpgradedEvent refreshes the lock icon at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreSettingsFragment extends BaseDialogFragment implements PositionDialogListener {

    /**
     * Wraps the preferences file named by AppPreferences.FILE_NAME and is created in onCreateView.
     */
    public AppPreferences2 appPreferences;

    public ImageView lockIcon;

    public android.view.inputmethod.InputMethodManager inputController;

    public BackupService backupManager;

    public TextView appVersionText;
    public int clickCount = 0;
    public long lastClickTime = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.appPreferences = new AppPreferences2(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that wrapper, not the layout's own top view.
        View inflate = layoutInflater.inflate(com.ralsarex.coachboard.R.layout.layout_fragment_more_settings, new FrameLayout(requireContext()));
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        // The lock is hidden once the app is unlocked; this refreshes the icon on every start.
        this.lockIcon.setVisibility(this.appPreferences.isUnlocked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering here lets the next onStart register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // All elements declarations.
        RelativeLayout backupLayout = (RelativeLayout) view.findViewById(R.id.rlBackup);
        this.lockIcon = (ImageView) view.findViewById(R.id.iv_lock_icon);
        RelativeLayout moreAppsLayout = (RelativeLayout) view.findViewById(R.id.rlMoreApps);
        RelativeLayout faqLayout = (RelativeLayout) view.findViewById(R.id.rlFAQ);
        RelativeLayout videoDemoLayout = (RelativeLayout) view.findViewById(R.id.rlVideoDemonstration);
        RelativeLayout likeUsLayout = (RelativeLayout) view.findViewById(R.id.rlLikeUsOnFb);
        RelativeLayout contactUsLayout = (RelativeLayout) view.findViewById(R.id.rlContactUs);
        RelativeLayout rateAppLayout = (RelativeLayout) view.findViewById(R.id.rlRateApp);
        RelativeLayout shareAppLayout = (RelativeLayout) view.findViewById(R.id.rlShareApp);
        RelativeLayout privacyPolicyLayout = (RelativeLayout) view.findViewById(R.id.rlPrivacyPolicy);
        RelativeLayout acknowledgmentsLayout = (RelativeLayout) view.findViewById(R.id.rlAcknowledgments);
        RelativeLayout debugInfoLayout = (RelativeLayout) view.findViewById(R.id.rlDebugInfo);
        this.appVersionText = (TextView) view.findViewById(R.id.tvAppVersion);

        // Set layout click listener for each setting.
        view.findViewById(R.id.rlBackup).setOnClickListener(new SettingsClickListener(this, 0));
        // Codes 0 to 12 are each used once, with 6 going to the version text below. They do not
        // follow row order, so keep each row's code when rows are moved or added.
        view.findViewById(R.id.rlMoreApps).setOnClickListener(new SettingsClickListener(this, 7));
        view.findViewById(R.id.rlFAQ).setOnClickListener(new SettingsClickListener(this, 8));
        view.findViewById(R.id.rlVideoDemonstration).setOnClickListener(new SettingsClickListener(this, 9));
        view.findViewById(R.id.rlLikeUsOnFb).setOnClickListener(new SettingsClickListener(this, 10));
        view.findViewById(R.id.rlContactUs).setOnClickListener(new SettingsClickListener(this, 11));
        view.findViewById(R.id.rlRateApp).setOnClickListener(new SettingsClickListener(this, 12));
        view.findViewById(R.id.rlShareApp).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.rlPrivacyPolicy).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.rlTerms).setOnClickListener(new SettingsClickListener(this, 3));
        view.findViewById(R.id.rlAcknowledgments).setOnClickListener(new SettingsClickListener(this, 4));
        view.findViewById(R.id.rlDebugInfo).setOnClickListener(new SettingsClickListener(this, 5));

        // Set app version.
        try {
            // The package lookup uses the application-wide context, and flags 0 ask for no extra
            // package data.
            Context context = App.instance;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // For example, versionName 2.1 with versionCode 34 shows "Version 2.1 (34)".
            appVersionText.setText("Version " + versionName + " (" + versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version text stays empty and view
            // setup goes on.
            appVersionText.setText("");
        }

        // Set version number click listener.
        this.appVersionText.setOnClickListener(new SettingsClickListener(this, 6));
    }

    /**
     * Delivered on the main thread, so the view can be updated directly; it uses the same
     * unlocked-hides-lock rule as onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpgradedEvent(AppUpgradedEvent appUpgradedEvent) {
        this.lockIcon.setVisibility(this.appPreferences.isUnlocked() ? View.GONE : View.VISIBLE);
    }
}
