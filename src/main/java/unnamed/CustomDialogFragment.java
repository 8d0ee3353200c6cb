package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

public class CustomDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ConfigDialog(getContext(), theme);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // Only a ConfigDialog gets this handling. Any other dialog goes to the base class.
        if (dialog instanceof ConfigDialog) {
            ConfigDialog dialogInternal = (ConfigDialog) dialog;
            switch (style) {
                case 3:
                    // Style 3 also blocks focus and touch, then falls through to drop the title.
                    // Styles 1 and 2 only drop the title, and any other value changes nothing.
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
