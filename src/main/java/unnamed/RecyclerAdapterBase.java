package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list adapter over a plain list of items, each row shown by bindHolder. */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items = new ArrayList();

    public abstract void bindHolder(BindableHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }
}
