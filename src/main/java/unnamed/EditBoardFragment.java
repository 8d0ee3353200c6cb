package unnamed;

import android.widget.EditText;
import android.widget.TextView;
import com.ralsarex.coachboard.data.models.Folder;
import java.util.ArrayList;
import java.util.List;

/**
 * The board edit screen: the board's name, notes, points and progressions fields, and the folders
 * it can be filed in (a folder with selectionState 1 holds the board).
 */
public class EditBoardFragment extends BaseFragment {
    public EditText nameField;
    public EditText notesField;
    public EditText pointsField;
    public EditText progressionsField;
    public TextView foldersField;
    public List<Folder> folders = new ArrayList<>();

    /** The names of the selected folders, comma separated. */
    public String getFolderSummary() {
        StringBuilder summary = new StringBuilder();
        for (Folder folder : folders) {
            if (folder.selectionState == 1) {
                if (summary.length() > 0) {
                    summary.append(", ");
                }
                summary.append(folder.getName());
            }
        }
        return summary.toString();
    }
}
