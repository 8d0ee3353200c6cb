package unnamed;

import com.google.android.material.snackbar.Snackbar;

/**
 * Follows a snackbar shown by a screen (the target); kind 1 is the "play deleted" snackbar of a
 * FolderFragment.
 */
public final class SnackbarCallback extends Snackbar.Callback {
    public final Object target;
    public final int kind;

    public SnackbarCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

}
