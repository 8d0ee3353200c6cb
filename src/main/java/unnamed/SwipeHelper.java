package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Swipe handling on a RecyclerView: the list, the recover animations still running and the callback told when a swipe is done. */
public final class SwipeHelper {
    public RecyclerView recyclerView;
    public final ArrayList<PendingMove> moves = new ArrayList<>();
    public Callback callback;

    /** Told when a swiped item's animations have all ended. */
    public interface Callback {
        void onComplete(RecyclerView.ViewHolder holder);
    }
}
