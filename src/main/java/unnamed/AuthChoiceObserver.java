/*
 * Each instance watches one view-model value, and the kind picks the reaction. Every reaction is
 * skipped when the value is null or the dialog has no view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralsarex.coachboard.R;

/**
 * Follows the sign-in for the choice dialog: kind 0 loading (buttons off), 1 signed in (the dialog
 * closes), 2 an error (a message), 3 the e-mail lookup (nothing more here).
 */
public final class AuthChoiceObserver implements Observer {
    public final AuthChoiceDialogFragment fragment;
    public final int kind;

    public AuthChoiceObserver(AuthChoiceDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        AuthChoiceDialogFragment fragment = this.fragment;
        // The handlers below set signInState and error back to null, and that null comes through
        // here again, so the reset is ignored rather than handled a second time.
        if (value == null || fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                // Disabling the whole view tree and cancelability blocks taps and back or outside
                // dismissal while a request runs. For example, true disables every child button.
                boolean loading = Boolean.TRUE.equals(value);
                setEnabledTree(fragment.getView(), !loading);
                fragment.setCancelable(!loading);
                return;
            }
            case 1:
                if (((ActionResult) value).success) {
                    // The success is cleared first, so an observer attached later does not receive
                    // this stale value and close its dialog straight away.
                    fragment.authViewModel.signInState.setValue(null);
                    fragment.dismissInternal(false, false);
                }
                return;
            case 2: {
                ActionResult result = (ActionResult) value;
                if (!result.success) {
                    // Too many requests and network errors get their own text. Every other error,
                    // null included, gets the generic message.
                    int message = result.error == AuthErrorType.TOO_MANY_REQUESTS ? R.string.error_too_many_requests
                            : result.error == AuthErrorType.NETWORK_ERROR ? R.string.error_unavailable
                            : R.string.error_unknown_msg;
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                fragment.authViewModel.error.setValue(null);
                return;
            }
            default:
        }
    }

    /**
     * Walks groups depth-first so that nested buttons are toggled too.
     */
    private static void setEnabledTree(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledTree(group.getChildAt(i), enabled);
            }
        }
    }
}
