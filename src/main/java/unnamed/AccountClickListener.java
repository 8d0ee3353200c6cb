/*
 * Closes the popup on every click, then shows AccountFragment as a dialog in the fragment's parent
 * FragmentManager under the tag "AccountFragment". It does so only when that manager can still
 * take a transaction and holds no fragment with that tag.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/** "Manage account" in the account popup: the popup closes and the account screen opens. */
public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final PopupWindow window;

    public AccountClickListener(int kind, Fragment fragment, PopupWindow window) {
        this.kind = kind;
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
        // Showing a dialog after the state is saved makes FragmentManager throw, and the tag check
        // stops a second tap from opening a second copy.
        if (this.fragment.getParentFragmentManager().isStateSaved()
                || this.fragment.getParentFragmentManager().findFragmentByTag("AccountFragment") != null) {
            return;
        }
        new AccountFragment().show(this.fragment.getParentFragmentManager(), "AccountFragment");
    }
}
