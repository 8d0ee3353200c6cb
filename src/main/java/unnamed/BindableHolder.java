package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one item. */
public abstract class BindableHolder extends RecyclerView.ViewHolder {
    public BindableHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}
