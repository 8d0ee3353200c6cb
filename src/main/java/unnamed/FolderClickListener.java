package unnamed;

import com.ralsarex.coachboard.data.models.Folder;

/**
 * A folder chosen in the play picker's folder dialog: the picker shows that folder's plays (id -1
 * is all folders) and the dialog closes.
 */
public final class FolderClickListener {
    public final PlayPickerFragment picker;

    public FolderClickListener(PlayPickerFragment picker) {
        this.picker = picker;
    }

    public final void onFolderClick(Folder folder) {
        PlayPickerFragment picker = this.picker;
        picker.selectedIndex = folder.getId();
        picker.folderName = folder.getName();
        if (picker.alertDialog != null) {
            picker.alertDialog.dismiss();
        }
        PlaybookLoader.load(picker, picker.selectedIndex, picker.sortOrder);
    }
}
