/*
 * A dialog fragment that builds an AppCompatDialog with the fragment's theme and applies style
 * settings to it through the AppCompat delegate.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

public class CustomDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // Only an AppCompatDialog gets this handling. Any other dialog goes to the base class.
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialogInternal = (AppCompatDialog) dialog;
            // Style 3 makes the window neither focusable nor touchable, then requests window
            // feature 1 as styles 2 and 1 do. Other styles leave the dialog unchanged.
            switch (style) {
                case 3:
                    dialogInternal.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Fall through.
                case 2:
                case 1:
                    dialogInternal.getDelegate().requestWindowFeature(1);
            }
            return;
        }
        super.setupDialog(dialog, style);
    }
}
