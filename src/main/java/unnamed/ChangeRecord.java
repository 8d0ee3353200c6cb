package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A pending change animation: the old and new holder of an item and where the old one moves. */
public final class ChangeRecord {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
