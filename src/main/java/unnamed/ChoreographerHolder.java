package unnamed;

import android.view.Choreographer;

/** The calling thread's Choreographer, that frame callbacks are posted to. */
public final class ChoreographerHolder {
    public final Object choreographer = Choreographer.getInstance();
}
