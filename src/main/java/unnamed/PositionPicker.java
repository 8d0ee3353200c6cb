package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The list of player positions offered for the picked sport and variant (SportsView.positionPicker). */
public final class PositionPicker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int variant;
    public final ArrayList items = new ArrayList();

    /** Redraws the list after the items or the variant changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ((TextView) holder.itemView).setText(String.valueOf(this.items.get(index)));
    }
}
