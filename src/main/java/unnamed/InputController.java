package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view through InputMethodManager. It is the controller
 * used below API 30 (CallbackHolder kind 19) and the fallback of KeyboardController when no
 * WindowInsetsController is available.
 */
public class InputController {
    public final Object target;
    public final int kind;

    public InputController(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        // A text editor takes the focus itself; otherwise the keyboard goes to the view that
        // holds the focus in the window, or to the content view.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
        } else {
            View focused = view.getRootView().findFocus();
            view = focused != null ? focused : view.getRootView().findViewById(android.R.id.content);
        }
        final View target = view;
        if (target != null && target.hasWindowFocus()) {
            target.post(() -> ((InputMethodManager) target.getContext().getSystemService("input_method")).showSoftInput(target, 0));
        }
    }
}
