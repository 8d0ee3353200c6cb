package unnamed;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Runs when the move from frame previous to frame previous + 1 starts: the counter and the seek
 * bar follow the frame being played, and a pause asked for meanwhile stops the moves here.
 */
public final class FrameStartAction implements Runnable {
    public final BoardAnimationController controller;
    public final MainActivity activity;
    public final int frameCount;
    public final int previous;

    public FrameStartAction(BoardAnimationController controller, MainActivity activity, int frameCount, int previous) {
        this.controller = controller;
        this.activity = activity;
        this.frameCount = frameCount;
        this.previous = previous;
    }

    @Override
    public final void run() {
        int frame = controller.pendingDrawIndex + 1;
        controller.boardState.currentFrameIndex = frame;
        int total = controller.boardState.frames.size();
        activity.setFrameCounterText(total, frame + 1);
        activity.frameSeekBar.setOnSeekBarChangeListener(null);
        activity.frameSeekBar.setProgress(frame);
        activity.frameSeekBar.setOnSeekBarChangeListener(activity.seekListener);
        controller.pendingDrawIndex = frame;
        // The pause button only sets the flag; the running moves are held here, and play can then
        // resume them.
        if (controller.pendingDrawFlag) {
            for (Object animator : controller.animators) {
                if (animator != null) {
                    ((android.animation.Animator) animator).pause();
                }
            }
            activity.playVideoButton.setEnabled(true);
            activity.playVideoButton.setColorFilter(null);
        }
    }
}
