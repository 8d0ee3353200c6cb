/*
 * Handles a menu click that moves a playbook folder by one position through
 * PlaybookHomeFragment.moveFolder on the adapter's fragment. Type 0 passes the holder's current
 * position minus one as the target; any other type passes position plus one. It returns true in
 * both cases to mark the click as handled.
 */
package unnamed;

import android.view.MenuItem;

public final class StepClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final PlaybookAdapter adapter;
    public final PlaybookViewHolder holder;

    public StepClickListener(PlaybookAdapter adapter, PlaybookViewHolder binding, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = binding;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PlaybookViewHolder holder = this.holder;
        PlaybookAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                PlaybookHomeFragment.moveFolder(adapter.fragment, holder.getBindingAdapterPosition(), holder.getBindingAdapterPosition() - 1);
                return true;
            default:
                PlaybookHomeFragment.moveFolder(adapter.fragment, holder.getBindingAdapterPosition(), holder.getBindingAdapterPosition() + 1);
                return true;
        }
    }
}
