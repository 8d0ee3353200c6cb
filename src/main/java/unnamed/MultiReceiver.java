package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receivers of the measurement code, chosen by kind. Kind 9 gets SCREEN_ON and
 * SCREEN_OFF and keeps whether the screen is on.
 */
public final class MultiReceiver extends BroadcastReceiver {
    public static volatile boolean screenOn = true;

    public final int kind;

    public MultiReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 9:
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    screenOn = false;
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    screenOn = true;
                }
                return;
            default:
                return;
        }
    }
}
