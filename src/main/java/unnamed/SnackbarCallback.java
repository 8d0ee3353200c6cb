package unnamed;

import com.google.android.material.snackbar.Snackbar;

/**
 * Follows a snackbar shown by a screen (the target); kind 1 is the "play deleted" snackbar of a
 * FolderFragment, which refreshes the folder's empty view once the snackbar is gone.
 */
public final class SnackbarCallback extends Snackbar.Callback {
    public final Object target;
    public final int kind;

    public SnackbarCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (kind == 1) {
            FolderFragment fragment = (FolderFragment) target;
            if (fragment.emptyView != null && fragment.adapter != null) {
                fragment.emptyView.setVisibility(fragment.adapter.getItemCount() > 0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
            }
        }
    }
}
