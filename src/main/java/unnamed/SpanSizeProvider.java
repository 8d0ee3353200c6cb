package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Span sizes of the playbook home grid: the header and footer rows take the whole width, folder
 * rows one cell each.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final PlaybookHomeFragment fragment;
    public final int spanCount;

    public SpanSizeProvider(PlaybookHomeFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        RecyclerView.Adapter adapter = fragment.recyclerView != null ? fragment.recyclerView.getAdapter() : null;
        if (adapter == null || fragment.adapter == null) {
            return spanCount;
        }
        int headerCount = adapter.getItemCount() - fragment.adapter.getItemCount() - 1;
        boolean folderRow = position >= headerCount && position < headerCount + fragment.adapter.getItemCount();
        return folderRow ? 1 : spanCount;
    }
}
