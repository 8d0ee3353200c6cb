package unnamed;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Opens what an incoming intent asked for, once the activity is up: kind 0 the conversation of a
 * chat push, kind 1 the messenger for the invite code of a join link (signing in first if need
 * be).
 */
public final class IntentDataAction implements Runnable {
    public final MainActivity activity;
    public final String value;
    public final int kind;

    public IntentDataAction(MainActivity activity, String value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            activity.openConversation(value);
        } else {
            activity.openMessenger(value, true);
        }
    }
}
