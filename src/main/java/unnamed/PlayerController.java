package unnamed;

import android.os.Handler;

/** The player's message handler on its playback thread's looper. */
public final class PlayerController {
    public final Handler handler;

    public PlayerController(Handler handler) {
        this.handler = handler;
    }
}
