package unnamed;

import android.widget.ProgressBar;


/** The folders list screen a folders presenter reports to: its progress bar and folder rows. */
public class FoldersFragment extends BaseFragment {
    public ProgressBar progressBar;
    public FolderListAdapter folderAdapter;
}
