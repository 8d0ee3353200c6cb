package unnamed;

import android.content.BroadcastReceiver;

/** A broadcast receiver of screen on/off changes, registered through a ReceiverHost. */
public abstract class ScreenReceiverFactory extends BroadcastReceiver {
}
