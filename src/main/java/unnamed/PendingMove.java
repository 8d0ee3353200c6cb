package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A swiped or dragged item whose recover animation runs: its holder, and whether it was overridden or has ended. */
public final class PendingMove {
    public RecyclerView.ViewHolder holder;
    public boolean overridden;
    public boolean ended;
}
