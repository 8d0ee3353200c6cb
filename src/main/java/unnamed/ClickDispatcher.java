package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A click on a row of a settings picker, chosen by kind. Kind 7: a field type row of FieldTypeAdapter
 * tells its listener the field type of that row. Kind 15: a row of the player styles
 * (PlayerNumberAdapter) tells its listener that style.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object listener;

    public ClickDispatcher(int kind, Object holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15: {
                PlayerViewHolder styleRow = (PlayerViewHolder) this.holder;
                int position = styleRow.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || this.listener == null) {
                    return;
                }
                PlayerNumberAdapter styles = (PlayerNumberAdapter) styleRow.getBindingAdapter();
                ((PlayerStyleListener) this.listener).onPlayerStyleSelected(styles.positions.get(position));
                return;
            }
            default:
                FieldTypeHolder row = (FieldTypeHolder) this.holder;
                int position = row.getBindingAdapterPosition();
                // A row already leaving the list, or a picker with no listener, does nothing.
                if (position == RecyclerView.NO_POSITION || this.listener == null) {
                    return;
                }
                FieldTypeAdapter adapter = (FieldTypeAdapter) row.getBindingAdapter();
                ((ResultObserver) this.listener).onResult(adapter.fieldTypes.get(position));
        }
    }
}
