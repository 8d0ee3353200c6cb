/*
 * The mode fixed at construction selects one of three sections. getItemCount, onCreateViewHolder
 * and onBindViewHolder all switch on it, so the holder built for a mode is the type that binding
 * casts to. Items are read live from the fragment's folders and pendingItems lists instead of a
 * copy, so any change to those lists needs a matching notify call on this adapter.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;

/**
 * One section of the playbook home, by mode: 0 the folders (a tap opens the folder, the icon its
 * menu), 2 the recently opened plays (a tap opens the play, a long tap its menu), 3 the footer row
 * with the view options (add folder, rows or grid, reorder).
 */
public final class PlaybookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PlaybookHomeFragment fragment;
    public final int mode;

    public PlaybookAdapter(PlaybookHomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Counts come from the fragment's lists on each call; any mode other than 0 or 2 is the
        // single footer row.
        switch (mode) {
            case 0:
                return fragment.folders.size();
            case 2:
                return fragment.pendingItems.size();
            default:
                return 1;
        }
    }

    /**
     * Only announces the move; binding reads the folder list by position, so that list must
     * already hold the new order.
     */
    public final void onItemMoved(int oldPosition, int newPosition) {
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (mode) {
            case 0: {
                View view = inflater.inflate(R.layout.layout_folder_list_item, parent, false);
                PlaybookViewHolder holder = new PlaybookViewHolder(view);
                holder.titleView = view.findViewById(R.id.tvFolderName);
                holder.menuView = view.findViewById(R.id.ivFolderContextMenu);
                return holder;
            }
            case 2: {
                View view = inflater.inflate(R.layout.layout_board_list_item, parent, false);
                return new BoardViewHolder(view);
            }
            default: {
                // The footer uses the platform's one-line list layout, whose text view is
                // android.R.id.text1; menuView stays null for this row.
                View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                PlaybookViewHolder holder = new PlaybookViewHolder(view);
                holder.titleView = view.findViewById(android.R.id.text1);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                PlaybookViewHolder holder = (PlaybookViewHolder) viewHolder;
                // Mode 0 expects folders to hold FolderItem objects, and mode 2 expects
                // pendingItems to hold Board objects.
                FolderItem item = (FolderItem) fragment.folders.get(position);
                // Shows the name and play count, e.g. a folder "Attack" with 5 plays reads "Attack
                // (5)".
                holder.titleView.setText(item.name + " (" + item.count + ")");
                holder.itemView.setOnClickListener(v -> PlaybookHomeFragment.openFolder(fragment, item));
                holder.menuView.setOnClickListener(new ItemMenuClickListener(3, this, holder, item));
                break;
            }
            case 2: {
                BoardViewHolder holder = (BoardViewHolder) viewHolder;
                Board board = (Board) fragment.pendingItems.get(position);
                holder.nameView.setText(board.getName());
                holder.notesView.setText(board.getNotes());
                // The lock icon is hidden on every recent-play row.
                holder.lockView.setVisibility(View.GONE);
                byte[] image = board.getImage();
                ImageView picture = holder.imageView;
                // Stored image bytes are decoded on each bind; with no image the view is cleared
                // so a recycled row doesn't keep another play's picture.
                if (image != null) {
                    picture.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                } else {
                    picture.setImageDrawable(null);
                }
                holder.itemView.setOnClickListener(new ViewClickHandler(board, 18));
                holder.itemView.setOnLongClickListener(new BoardLongClickListener(this, board));
                break;
            }
            default: {
                PlaybookViewHolder holder = (PlaybookViewHolder) viewHolder;
                TextView title = holder.titleView;
                // The footer reads OK while forceSingleColumn is set, which is the reorder mode
                // PlaybookMenuAction enters, and shows the view-options label otherwise.
                title.setText(fragment.forceSingleColumn ? android.R.string.ok : R.string.playbook_view_options);
                holder.itemView.setOnClickListener(new ViewClickHandler(this, 19));
                break;
            }
        }
    }
}
