package unnamed;

import android.content.DialogInterface;

/**
 * Confirm button of the premium prompts (kind 13: the free boards limit): opens the paywall.
 */
public final class PremiumDialogListener implements DialogInterface.OnClickListener {
    public final PremiumDialogHelper helper;
    public final int kind;

    public PremiumDialogListener(PremiumDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        helper.show(1);
    }
}
