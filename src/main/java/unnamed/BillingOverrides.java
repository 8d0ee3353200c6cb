/*
 * Holds either event-source state or the main activity, and answers whether the app's manifest
 * meta-data turns on billing-overrides testing. Only an instance built from the activity can do a
 * real lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ralsarex.coachboard.ui.MainActivity;

import java.util.ArrayList;

public final class BillingOverrides {
    public volatile Object listeners;
    public volatile Object dispatcher;
    public final Object context;

    /**
     * Sets listeners and dispatcher to fresh state objects and context to an empty list, then
     * registers a callback that keeps a reference to this instance.
     */
    public BillingOverrides(EventSource queue) {
        PendingState clock = new PendingState();
        StatusRecord record = new StatusRecord(2);
        listeners = clock;
        context = new ArrayList();
        dispatcher = record;
        queue.register(new OverridesCallback(this));
    }

    /**
     * Only context is set here; listeners and dispatcher stay null.
     */
    public BillingOverrides(MainActivity activity) {
        context = activity;
    }

    public boolean isTestingOverrideEnabled() {
        try {
            PackageManager packageManager = ((MainActivity) context).getPackageManager();
            Context appContext = (MainActivity) context;
            // Flag 128 asks for the meta-data bundle; if the bundle is absent, the next lookup
            // throws.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
            Bundle metaData = appInfo.metaData;
            return metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            // Any failure, including the failed cast when context is a list, is logged and
            // reported as false.
            android.util.Log.w("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
