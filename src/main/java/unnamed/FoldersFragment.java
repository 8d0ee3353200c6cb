package unnamed;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/** The folders list screen a folders presenter reports to: its progress bar and folder rows. */
public class FoldersFragment extends Fragment {
    public ProgressBar progressBar;
    public FolderListAdapter folderAdapter;
}
