/*
 * Handles clicks on account-screen controls, choosing the behaviour by an integer action fixed at
 * construction. Action 0 opens a password-reset dialog with an email field, 1 resets the fragment
 * state and opens the account edit dialog, and 2 asks for confirmation before deleting. Any other
 * value only resets the fragment state. Each branch reads its context and resources from the
 * fragment, so the fragment must be attached when a click arrives.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralsarex.coachboard.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AccountFragment fragment;

    public DialogClickListener(AccountFragment accountFragment, int i) {
        this.action = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment accountFragment = this.fragment;
        switch (this.action) {
            case 0: {
                EditText editText = new EditText(accountFragment.requireContext());
                editText.setHint(R.string.email_placeholder);
                editText.setInputType(33);
                editText.setSingleLine(true);
                String email = accountFragment.email;
                // The field is prefilled only when the fragment's email is non-null and not blank.
                // A value of spaces alone leaves the field empty, with only the hint showing.
                if (email != null && !email.trim().isEmpty()) {
                    editText.setText(accountFragment.email);
                    // Places the cursor after the prefilled text.
                    editText.setSelection(editText.getText().length());
                }
                int padding = accountFragment.getResources().getDimensionPixelSize(R.dimen.margin_large);
                FrameLayout frameLayout = new FrameLayout(accountFragment.requireContext());
                // Pads the field horizontally inside the dialog, using the large margin on both
                // sides.
                frameLayout.setPadding(padding, 0, padding, 0);
                frameLayout.addView(editText, new FrameLayout.LayoutParams(-1, -2));
                AlertDialogBuilder builder = new AlertDialogBuilder(accountFragment.requireContext());
                builder.setTitle(R.string.reset_password_title);
                builder.setMessage(R.string.reset_password_msg);
                AlertDialogParams alertDialogParams = builder.params;
                alertDialogParams.view = frameLayout;
                builder.setNegativeButton(R.string.cancel);
                // The positive button gets no listener here; the show listener set below receives
                // the dialog and the edit text and runs once the dialog appears.
                builder.setPositiveButton(R.string.btn_send, null);
                androidx.appcompat.app.AlertDialog create = builder.create();
                create.setOnShowListener(new ShowDialogListener(1, accountFragment, create, editText));
                create.show();
                return;
            }
            case 1:
                // Clears the fragment state before the edit dialog is shown on the activity's
                // fragment manager.
                accountFragment.updateState(false, false);
                EditAccountDialogFragment.newInstance(false).show(accountFragment.requireActivity().getSupportFragmentManager(), "EditAccountDialogFragment");
                return;
            case 2: {
                AlertDialogBuilder builder2 = new AlertDialogBuilder(accountFragment.requireContext());
                builder2.setTitle(R.string.confirm_delete_title);
                builder2.setMessage(R.string.confirm_delete_msg);
                builder2.setNegativeButton(R.string.cancel);
                // The actual deletion is left to DeleteConfirmListener, which runs only if the
                // user confirms.
                builder2.setPositiveButton(R.string.delete, new DeleteConfirmListener(accountFragment, 0));
                builder2.show();
                return;
            }
            default:
                accountFragment.updateState(false, false);
                return;
        }
    }
}
