package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A folder's board list: its root view (where snackbars show), the list adapter and the view
 * shown when the list is empty.
 */
public class FolderFragment extends BaseFragment {
    public View rootView;
    public View emptyView;
    public RecyclerView.Adapter adapter;
}
