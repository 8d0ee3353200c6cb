package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receivers of the measurement code, chosen by kind. Kind 1 gets HDMI audio plug
 * events: it keeps whether HDMI is plugged and has the display size read again.
 */
public final class EventReceiver extends BroadcastReceiver {
    public static volatile boolean hdmiPlugged;

    public final int kind;

    public EventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                hdmiPlugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
                DisplayTracker.executor.submit(new TaskRunnable(11));
                return;
            default:
                return;
        }
    }
}
