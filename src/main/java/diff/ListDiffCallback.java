/*
 * Compares items with equals for both identity and contents. DiffUtil asks about contents only for
 * items it already matched, and those are equal, so no item is ever reported as changed: an edited
 * item shows up as one removal plus one insertion.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/** Tells DiffUtil how an old list of items became a new one; equal items are the same item. */
public class ListDiffCallback extends DiffUtil.Callback {
    private final List oldItems;
    private final List newItems;

    public ListDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
