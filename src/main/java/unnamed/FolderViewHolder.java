package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A folder row (layout_folder_list_item): the folder's name and its menu icon. */
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView menuView;

    public FolderViewHolder(View itemView) {
        super(itemView);
    }
}
