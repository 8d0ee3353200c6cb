package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back in the training dialogs: kind 3 goes back one screen of the training sessions dialog; any
 * other kind asks whether to end the running training session.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.kind == 3) {
            ((TrainingSessionFragment) this.owner).navigateBack();
        } else {
            ((TrainingTimerFragment) this.owner).showEndSessionDialog();
        }
    }
}
