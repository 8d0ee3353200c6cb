/*
 * One listener is made per settings row, and onClick switches on its code. A row either opens a
 * screen in the activity's fragment container, shows a dialog or fires an intent, often logging an
 * analytics event first. A screen is added to the container only when no fragment with its tag is
 * present, and adding it also dismisses the enclosing settings dialog. The tap counter for the
 * version text lives on the fragment, so it is shared by every listener built over that fragment.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import java.util.List;

import dialogs.AcknowledgmentsFragment;
import dialogs.HowToUseFragment;

/**
 * The rows of the "more" settings tab, by code: 0 cloud backup (premium), 1 share the app,
 * 2 privacy policy, 3 terms, 4 acknowledgments, 5 debug info, 6 the version text (seven quick taps
 * open the debug info), 7 more apps, 8 how to use / FAQ, 9 tutorial video, 10 Facebook page,
 * 11 contact support, 12 rate the app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final MoreSettingsFragment fragment;
    public final int code;

    public SettingsClickListener(MoreSettingsFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        MoreSettingsFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click on a detached fragment fails here.
        FragmentActivity activity = fragment.requireActivity();
        switch (this.code) {
            case 0:
                // Backups are a premium feature: without it the paywall opens instead.
                if (!fragment.appPreferences.isUnlocked()) {
                    UpgradeDialog.show(activity.getSupportFragmentManager(), 1);
                    return;
                }
                // When a backup screen is already present, the click does nothing at all and does
                // not close settings either.
                if (activity.getSupportFragmentManager().findFragmentByTag("backup") == null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragmentContainer, new BackupFragment(), "backup")
                            .addToBackStack("backup")
                            .commit();
                    // commit() only schedules the transaction; the settings dialog is dismissed
                    // straight after scheduling it.
                    closeSettings();
                }
                return;
            case 1: {
                logEvent("share_with_coaches_clicked");
                // The message is the app's label, a line break, then the store page for this
                // package. For example, label L and package p give L followed by the link ending
                // id=p.
                String message = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString()
                        + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, message).setType("text/plain");
                fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.share_app_title)));
                return;
            }
            case 2:
                openUrl("https://www.maker.example/legal/policy.html");
                return;
            case 3:
                openUrl("https://www.maker.example/legal/terms.html");
                return;
            case 4:
                AcknowledgmentsFragment.newInstance().show(fragment.getParentFragmentManager(), "acknowlegments_fragment");
                return;
            case 5:
                openDebugInfo(activity);
                return;
            case 6: {
                long now = SystemClock.elapsedRealtime();
                // A tap less than 1000 ms after the previous one adds to the count, and a slower
                // tap restarts it at 1. With taps 300 ms apart, the seventh tap reaches 7 and
                // opens the debug info.
                fragment.clickCount = now - fragment.lastClickTime < 1000L ? fragment.clickCount + 1 : 1;
                fragment.lastClickTime = now;
                if (fragment.clickCount >= 7) {
                    // The count resets after opening, so the next quick tap starts again from 1
                    // rather than reopening at once.
                    fragment.clickCount = 0;
                    openDebugInfo(activity);
                }
                return;
            }
            case 7:
                logEvent("more_apps_viewed");
                if (activity.getSupportFragmentManager().findFragmentByTag("more_apps") == null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragmentContainer, new com.ralsarex.coachboard.ui.more_apps.MoreAppsFragment(), "more_apps")
                            .addToBackStack("more_apps")
                            .commit();
                    closeSettings();
                }
                return;
            case 8:
                logEvent("faq_viewed");
                HowToUseFragment.newInstance().show(fragment.getParentFragmentManager(), "how_to_use_fragment");
                return;
            case 9:
                logEvent("tutorial_viewed");
                openUrl("https://www.video.example/watch?v=tutorial");
                return;
            case 10:
                logEvent("facebook_clicked");
                openUrl("https://social.example/apps-page/?fref=nf");
                return;
            case 11: {
                // For model M on release R the subject reads "Support (M - R, Football)".
                // String.format uses the default locale here.
                String subject = String.format("Support (%s - %s, Football)", Build.MODEL, Build.VERSION.RELEASE);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The subject is passed through Uri.encode so its spaces and parentheses survive
                // inside the mailto query. The cc and body fields are left empty.
                intent.setData(Uri.parse("mailto:support@mail.example?cc=&subject=" + Uri.encode(subject) + "&body="));
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, R.string.no_email_client, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                // Code 12 and any code not listed above reach this branch.
                rateApp(activity);
        }
    }

    public final void logEvent(String name) {
        // A null bundle logs the event with no parameters.
        App.instance.analytics.logEvent(name, null);
    }

    /**
     * rateApp also uses this method for its web fallback.
     */
    public final void openUrl(String url) {
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No browser on the device: nothing opens.
        }
    }

    /** The debug info screen is shown over the board; the settings dialog closes. */
    public final void openDebugInfo(FragmentActivity activity) {
        // A debug screen that is already open is not stacked again, and settings stay open.
        if (activity.getSupportFragmentManager().findFragmentByTag("debug_info") != null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new DebugInfoFragment(), "debug_info")
                .addToBackStack("debug_info")
                .commit();
        closeSettings();
    }

    public final void closeSettings() {
        Fragment parent = this.fragment.getParentFragment();
        // Settings are closed only when this fragment sits inside a DialogFragment; otherwise
        // nothing happens. Dismissing while allowing state loss avoids IllegalStateException after
        // the state has been saved.
        if (parent instanceof DialogFragment) {
            ((DialogFragment) parent).dismissAllowingStateLoss();
        }
    }

    /** The store app when installed (explicitly, without a chooser), else the store's web page. */
    public final void rateApp(FragmentActivity activity) {
        logEvent("rate_store_clicked");
        String packageName = activity.getPackageName();
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // These are the activities that can handle the market: link.
        List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(rate, 0);
        for (ResolveInfo app : apps) {
            // Only a handler owned by the com.android.vending package is used, and the first such
            // match wins.
            if ("com.android.vending".equals(app.activityInfo.applicationInfo.packageName)) {
                ActivityInfo info = app.activityInfo;
                // The store opens in its own task, reset if needed and cleared down to this
                // details screen.
                rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Naming the component makes the intent explicit, so no chooser is shown.
                rate.setComponent(new ComponentName(info.applicationInfo.packageName, info.name));
                this.fragment.startActivity(rate);
                return;
            }
        }
        // Reached when the query returned no match, including an empty list. If nothing handles
        // the web link either, openUrl silently does nothing.
        openUrl("https://play.google.com/store/apps/details?id=" + packageName);
    }
}
