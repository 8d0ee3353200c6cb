/*
 * Looks up the views of one board row once, when the holder is made, so binding a row only has to
 * fill them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/** A board row (layout_board_list_item): picture, name, notes and a lock badge for locked drills. */
public final class BoardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView notesView;
    public final ImageView lockView;
    public final Drawable lockBackground;

    public BoardViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ivBoardListItemImage);
        nameView = itemView.findViewById(R.id.tvBoardName);
        notesView = itemView.findViewById(R.id.tvBoardNotes);
        // The lock badge sits in the view with the context menu icon id.
        lockView = itemView.findViewById(R.id.ivContextMenuIcon);
        // The lock drawable is loaded once per holder, whether or not the row shows a lock.
        lockBackground = itemView.getContext().getDrawable(R.drawable.lock_gray);
    }
}
