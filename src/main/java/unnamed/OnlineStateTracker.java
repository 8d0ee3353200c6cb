package unnamed;

import android.util.Log;

import java.util.function.IntConsumer;

/**
 * Tracks whether the backend is reachable: 0 unknown, 1 waiting for the first answer, 2 online,
 * 3 offline. A timer (DispatchRunnable kind 27) moves a silent backend from 1 to 3.
 */
public final class OnlineStateTracker {
    public int state;
    public Object onlineStateTimer;
    public boolean shouldWarnClientIsOffline = true;
    public final IntConsumer stateListener;

    public OnlineStateTracker(IntConsumer stateListener) {
        this.stateListener = stateListener;
    }

    /** The first offline reason is a warning; later ones are only debug output. */
    public void logMessage(String reason) {
        String message = "Could not reach Cloud Firestore backend. " + reason
                + "\nThis typically indicates that your device does not have a healthy Internet connection at the moment. The client will operate in offline mode until it is able to successfully connect to the backend.";
        if (shouldWarnClientIsOffline) {
            Log.w("OnlineStateTracker", message);
            shouldWarnClientIsOffline = false;
        } else {
            Log.d("OnlineStateTracker", message);
        }
    }

    /** Changes the state and tells the listener, only when it differs. */
    public void setState(int newState) {
        if (newState != state) {
            state = newState;
            stateListener.accept(newState);
        }
    }
}
