package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back press inside the playbook (kind 1): steps back through its screens. */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final BoardsTacticsFragment fragment;
    public final int kind;

    public BackPressedHandler(BoardsTacticsFragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.navigateBack();
    }
}
