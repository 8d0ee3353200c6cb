package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * An item animator that runs change animations in batches: the holders whose animations are
 * running, the batches still waiting, and the length of a change animation.
 */
public abstract class AnimatorHost extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingAnimators = new ArrayList<>();
    public final ArrayList<ArrayList> batches = new ArrayList<>();
    public long duration = getChangeDuration();

    /** Tells the RecyclerView that all animations ended once none is running or waiting. */
    public abstract void dispatchFinishedWhenDone();
}
