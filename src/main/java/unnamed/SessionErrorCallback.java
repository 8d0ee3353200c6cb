package unnamed;

/**
 * Follow-up of the training sessions screen. Kind 0 is told the draft was edited and marks it
 * changed; any other kind runs after a load that needs nothing more, since the runner already
 * refreshed the screen.
 */
public final class SessionErrorCallback implements Runnable {
    public final TrainingSessionsViewModel viewModel;
    public final int kind;

    public SessionErrorCallback(TrainingSessionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.viewModel.dirty = true;
        }
    }
}
