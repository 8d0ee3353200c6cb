package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A folder's board list: its root view (where snackbars show), the list adapter, the view shown
 * when the list is empty and the progress view shown while it loads.
 */
public class FolderFragment extends BaseFragment {
    public View rootView;
    public View emptyView;
    public RecyclerView.Adapter adapter;
    public View progressView;

    /** Shows the progress view while the list loads and hides it (GONE) once it is loaded. */
    public void showLoading(boolean loading) {
        if (progressView != null) {
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
