/*
 * One RecyclerView adapter serves three screens, chosen by the constructor: mode 0 lists backups
 * for BackupFragment, mode 1 lists boards for NewFolderFragment and mode 2 lists folders for
 * FoldersFragment. The mode decides how items are cast, which row layout onCreateViewHolder
 * inflates and how onBindViewHolder fills it. host is kept as the base fragment type and cast back
 * where a mode needs the concrete fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Folder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final BaseFragment host;
    /**
     * Holds BackupEntry, BoardSelection or Folder elements depending on the mode. Modes 0 and 2
     * require an ArrayList, because getItemCount and onBindViewHolder cast to it.
     */
    public List items;
    public final int mode;

    public FolderListAdapter(NewFolderFragment host) {
        super();
        this.mode = 1;
        this.host = host;
        // Collections.EMPTY_LIST is immutable, so mode 1 must replace items with a new list rather
        // than add to this one.
        this.items = Collections.EMPTY_LIST;
    }

    public FolderListAdapter(FoldersFragment host) {
        super();
        this.mode = 2;
        this.items = new ArrayList();
        this.host = host;
    }

    public FolderListAdapter(BackupFragment host) {
        super();
        this.mode = 0;
        this.items = new ArrayList();
        this.host = host;
    }

    public final void refresh() {
        // Rebinds every row. Call it after items is replaced or changed, so that the item count
        // and the visible rows catch up.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList)items).size();
            case 1:
                return items.size();
            default:
                return ((ArrayList)items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the lock icon starts hidden and is shown only
        // for locked boards.
        int visibility = 8;
        switch (mode) {
            case 0:
                BackupViewHolder backupHolder = (BackupViewHolder) recyclerHolder;
                BackupEntry backupItem = (BackupEntry) ((ArrayList) items).get(position);
                Context context = backupHolder.itemView.getContext();
                // The date uses medium date and time styles in the default locale.
                backupHolder.titleView.setText(context.getString(R.string.backup_list_item_title, DateFormat.getDateTimeInstance(2, 2, Locale.getDefault()).format(backupItem.date)));
                long size = backupItem.size;
                // A size of zero or less hides the size text instead of showing a formatted zero.
                if (size > 0) {
                    backupHolder.sizeView.setVisibility(View.VISIBLE);
                    backupHolder.sizeView.setText(Formatter.formatFileSize(backupHolder.itemView.getContext(), size));
                } else {
                    backupHolder.sizeView.setVisibility(View.GONE);
                }
                break;
            case 1:
                BoardViewHolder boardHolder = (BoardViewHolder) recyclerHolder;
                NewFolderFragment newFolderFragment = (NewFolderFragment) host;
                BoardSelection boardSelection = (BoardSelection) items.get(position);
                TextView nameView = boardHolder.nameView;
                ImageView lockView = boardHolder.lockView;
                TextView notesView = boardHolder.notesView;
                nameView.setText(boardSelection.board.getName());
                int index = boardSelection.index;
                // Boards from index 3 up are locked for non-pro users. For example, index 2 is
                // always open, while index 3 without pro blanks the notes, shows the lock and dims
                // the image.
                boolean locked = index >= 3 && !newFolderFragment.proStatus.isPro();
                notesView.setText(locked ? "" : boardSelection.board.getNotes());
                notesView.setBackground(locked ? boardHolder.lockBackground : null);
                notesView.setContentDescription(locked ? newFolderFragment.getString(R.string.pro_only_function) : null);
                if (locked) {
                    visibility = 0;
                }
                lockView.setVisibility(visibility);
                lockView.setImageResource(R.drawable.lock_gray);
                lockView.setContentDescription(newFolderFragment.getString(R.string.pro_packet));
                // The preview is an asset chosen by index, so index 4 loads drill4.png from
                // default_drills.
                RequestBuilder<Bitmap> request = Glide.with(newFolderFragment).asBitmap().apply(new RequestOptions()).load("file:///android_asset/default_drills/drill" + index + ".png");
                if (locked) {
                    // CenterCrop runs before DimTransform, so the dimming applies to the already
                    // cropped bitmap.
                    request = request.transform(new MultiTransformation<>(new CenterCrop(), new DimTransform()));
                }
                request.into(boardHolder.imageView);
                // A new listener is attached on every bind so that it refers to the selection now
                // shown in this row.
                boardHolder.itemView.setOnClickListener(new IndexedClickListener(5, this, boardSelection));
                break;
            default: // this is mode 2
                FolderViewHolder folderViewHolder = (FolderViewHolder) recyclerHolder;
                Folder f = (Folder) ((ArrayList) items).get(position);
                folderViewHolder.nameView.setText(f.getName());
                // The context menu is hidden only for the folder whose id equals this constant.
                folderViewHolder.menuView.setVisibility(f.getId() != -2147483633 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                View backupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_backup_list_item, parent, false);
                BackupFragment backupFragment = (BackupFragment) host;
                return new BackupViewHolder(backupView, backupFragment);
            case 1:
                View boardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_board_list_item, parent, false);
                return new BoardViewHolder(boardView);
            default:
                View folderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_folder_list_item, parent, false);
                // Mode 2 attaches its listeners once per holder here, one on the menu icon and one
                // on the whole row, so binding only sets text and visibility.
                FoldersFragment hostListener = (FoldersFragment) this.host;
                FolderViewHolder viewHolder = new FolderViewHolder(folderView);
                viewHolder.nameView = (TextView) folderView.findViewById(R.id.tvFolderName);
                viewHolder.menuView = (ImageView) folderView.findViewById(R.id.ivFolderContextMenu);
                viewHolder.menuView.setOnClickListener(new FolderClickListener(viewHolder, hostListener, 0));
                folderView.setOnClickListener(new FolderClickListener(viewHolder, hostListener, 1));
                return viewHolder;
        }
    }
}
