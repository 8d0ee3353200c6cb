/*
 * Binds one row of the backup list: the constructor looks up the title and size views for the
 * adapter to fill, and wires the row's menu icon to a popup whose choice is handed, with the row's
 * position, to a BoardTask built on the owning fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/** A backup row (layout_backup_list_item): date, size, and a menu to restore or delete it. */
public final class BackupViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView sizeView;

    public BackupViewHolder(View itemView, BackupFragment fragment) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tvBackupTitle);
        this.sizeView = itemView.findViewById(R.id.tvBackupSize);
        itemView.findViewById(R.id.ivBackupMenu).setOnClickListener(v -> {
            // The position is read when the icon is tapped; NO_POSITION (-1) means the row is no
            // longer bound, so no menu opens.
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.getMenu().add(0, R.id.action_restore_backup, 0, R.string.btn_restore_backup);
            menu.getMenu().add(0, R.id.action_delete_backup, 1, R.string.btn_delete_backup);
            menu.setOnMenuItemClickListener(item -> new BoardTask(fragment, position, null, 0).onMenuItemClick(item));
            menu.show();
        });
    }
}
