package unnamed;

import androidx.fragment.app.Fragment;

/** Carries a screen to its shared click handler (ViewClickHandler 3 and 14: the account button). */
public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
