/*
 * Handles folder taps on two screens. The one-argument constructor serves the play picker's folder
 * dialog through onFolderClick. The three-argument one serves a folders list row through onClick,
 * which reads the row's folder by its adapter position and then either selects that folder (kind
 * 1) or opens an edit and delete popup. Each path uses only the fields its own constructor set;
 * the rest stay null.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment;

import boards.CategorizedBoardsPresenter;

import org.greenrobot.eventbus.EventBus;

import java.sql.SQLException;
import java.util.List;

/**
 * A folder chosen in the play picker's folder dialog: the picker shows that folder's plays (id -1
 * is all folders) and the dialog closes. With a folder row of the folders list (FolderListAdapter):
 * kind 1, a tap on the row selects that folder; kind 0, its menu icon offers edit and delete.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final PlayPickerFragment picker;
    public final FolderViewHolder holder;
    public final FoldersFragment host;
    public final int kind;

    public FolderClickListener(PlayPickerFragment picker) {
        this.picker = picker;
        this.holder = null;
        this.host = null;
        this.kind = -1;
    }

    public FolderClickListener(FolderViewHolder holder, FoldersFragment host, int kind) {
        this.picker = null;
        this.holder = holder;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The position can be stale, or -1 (NO_POSITION) while the row is removed or rebound, so
        // the range check guards the get below.
        int position = holder.getAdapterPosition();
        List folders = host.folderAdapter.items;
        if (position < 0 || position >= folders.size()) {
            return;
        }
        Folder folder = (Folder) folders.get(position);
        if (kind == 1) {
            CategorizedBoardsPresenter.selectFolder(folder);
            return;
        }
        // Any kind other than 1 shows the edit and delete menu, anchored on the tapped view.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.team_list_item_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.edit) {
                AddFolderDialogFragment.newEditInstance(folder.getName(), folder.getId())
                        .show(host.getParentFragmentManager(), "edit_folder_fragment");
            } else if (item.getItemId() == R.id.delete) {
                // A folder that isn't deletable is refused with a toast, and nothing is removed.
                if (!folder.isDeletable()) {
                    Toast.makeText(host.getActivity(), R.string.cant_delete_title, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        App.instance.getDatabaseHelper().deleteFolder(folder.getId());
                        // The change event is posted only after a successful delete, so folder
                        // lists reload the new state.
                        EventBus.getDefault().post(new FolderChangeEvent());
                    } catch (SQLException e) {
                        Toast.makeText(host.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return false;
        });
        popup.show();
    }

    public final void onFolderClick(Folder folder) {
        PlayPickerFragment picker = this.picker;
        // The picker's selectedIndex takes the folder id, not a list position. The dialog closes
        // before the plays reload for that folder in the current sort order.
        picker.selectedIndex = folder.getId();
        picker.folderName = folder.getName();
        if (picker.alertDialog != null) {
            picker.alertDialog.dismiss();
        }
        PlaybookLoader.load(picker, picker.selectedIndex, picker.sortOrder);
    }
}
