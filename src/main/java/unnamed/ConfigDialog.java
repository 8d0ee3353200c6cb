package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the rating dialog: a plain dialog on the given context.
 */
public class ConfigDialog extends Dialog {
    public ConfigDialog(Context context) {
        super(context);
    }
}
