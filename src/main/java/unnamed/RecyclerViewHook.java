/*
 * Abstract hook whose subclasses attach their behaviour to a given RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHook {
    public abstract void attachToRecyclerView(RecyclerView recyclerView);
}
