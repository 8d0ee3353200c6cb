package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back while the messenger is shown (kind 8): an open chat closes first, else the messenger. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final BoardViewModel fragment;

    public BackPressedCallback(int kind, BoardViewModel fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        BoardViewModel fragment = this.fragment;
        if (fragment.getParentFragmentManager().findFragmentByTag("chatFragment") != null) {
            fragment.getParentFragmentManager().popBackStack();
        } else {
            fragment.dismissInternal(false, false);
        }
    }
}
