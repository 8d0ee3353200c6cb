package unnamed;

/**
 * Runs a load of the training sessions screen off the main thread, then on the main thread ends
 * the busy state, keeps any error for the screen to show, runs the follow-up and refreshes the
 * screen.
 */
public final class LoadTaskRunner implements Runnable {
    public final int kind;
    public final TrainingSessionsViewModel viewModel;
    public final ThrowingTask loader;
    public final Runnable onLoaded;

    public LoadTaskRunner(int kind, TrainingSessionsViewModel viewModel, ThrowingTask loader, Runnable onLoaded) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.loader = loader;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void run() {
        Throwable failure = null;
        try {
            this.loader.run();
        } catch (Exception e) {
            failure = e;
        }
        final Throwable error = failure;
        TrainingSessionsViewModel model = this.viewModel;
        model.mainHandler.post(() -> {
            model.loadStarted = false;
            if (error != null) {
                android.util.Log.e("TrainingSessions", "Training session task failed", error);
                model.error = error;
            } else {
                this.onLoaded.run();
            }
            model.incrementCounter();
        });
    }
}
