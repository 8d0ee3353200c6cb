package unnamed;

/**
 * On the main thread after DraftLoadTask: shows the sessions read, and opens the sample session in
 * the preview when it was asked for.
 */
public final class DraftLoadCallback implements Runnable {
    public final TrainingSessionsViewModel viewModel;
    public final boolean openSample;
    public final Session[] opened;
    public final int kind;

    public DraftLoadCallback(TrainingSessionsViewModel viewModel, boolean openSample, Session[] opened, int kind) {
        this.viewModel = viewModel;
        this.openSample = openSample;
        this.opened = opened;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TrainingSessionsViewModel model = this.viewModel;
        model.sessions = model.pending;
        model.pending = new java.util.ArrayList();
        model.loaded = true;
        if (this.openSample && this.opened[0] != null) {
            model.openScreen(this.opened[0], 3);
        }
    }
}
