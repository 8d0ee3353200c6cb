/*
 * Builds an explicit intent for the ads SDK's AdActivity, writes the overlay parcel and the
 * opened-callback flag into it, starts it and, when a reporter is given, sends an "overlay_opened"
 * event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Opens an ad overlay: starts the ads SDK's AdActivity with the overlay parcel.
 */
public final class AdOverlayLauncher {

    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean notifyOpened, EventReporter reporter) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("shouldCallOnOverlayOpened", notifyOpened);
        AdOverlayInfoParcel.zza(intent, parcel);
        // A context that is not an Activity has no task of its own, so starting an activity from
        // it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (reporter != null) {
            ReportEvent event = reporter.newEvent();
            event.put("action", "overlay_opened");
            event.send();
        }
    }
}
