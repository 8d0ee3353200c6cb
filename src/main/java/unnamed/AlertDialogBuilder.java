package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog.Builder whose message and custom view may also be set through params; they are
 * applied when the dialog is created.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertDialogParams params = new AlertDialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /** A negative button that only closes the dialog. */
    public AlertDialogBuilder setNegativeButton(int textId) {
        setNegativeButton(textId, null);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        } else if (params.customView != null) {
            setView(params.customView);
        }
        return super.create();
    }
}
