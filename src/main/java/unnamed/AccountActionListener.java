/*
 * One listener class serves both rows of the popup, chosen by kind. Kind 0 hands the click to a
 * new AccountClickListener, passing the model as its fragment, which closes the popup itself.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.google.firebase.auth.FirebaseAuth;

/** The messenger's account popup: kind 0 opens the account screen, any other kind signs out. */
public final class AccountActionListener implements View.OnClickListener {
    public final BoardViewModel model;
    public final PopupWindow window;
    public final int kind;

    public AccountActionListener(BoardViewModel model, PopupWindow window, int kind) {
        this.model = model;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            new AccountClickListener(0, this.model, this.window).onClick(view);
        } else {
            // Only this branch closes the popup here, because kind 0 leaves that to
            // AccountClickListener.
            this.window.dismiss();
            FirebaseAuth.getInstance().signOut();
        }
    }
}
