package unnamed;

/**
 * Work posted for the board controller; kind 2 plays the whole animation for the recording that
 * has just started.
 */
public final class PresenterAction implements Runnable {
    public final BoardAnimationController controller;
    public final int kind;

    public PresenterAction(BoardAnimationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (controller.activity == null) {
            return;
        }
        controller.pendingDrawFlag = false;
        controller.activity.setPlaying(true);
        AnimationRunnable.startPlayback(controller, 0, true);
    }
}
