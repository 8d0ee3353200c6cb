package unnamed;

import android.content.Context;

/** Holds the context a broadcast receiver was registered with, so it can be unregistered there. */
public final class ReceiverHost {
    public Context context;
}
