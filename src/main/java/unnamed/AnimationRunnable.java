package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Plays the animation from frame controller.pendingDrawIndex to the last frame (mode 1). Mode 0
 * resumes: moves that were held by a pause have been resumed by the caller, so a new run starts
 * only when none is left.
 */
public final class AnimationRunnable implements Runnable {
    public final BoardAnimationController controller;
    public final int mode;

    public AnimationRunnable(BoardAnimationController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (controller.activity == null) {
            return;
        }
        // Paused before the moves began: the play is held here, and play can start it again.
        if (controller.pendingDrawFlag) {
            controller.activity.playVideoButton.setEnabled(true);
            controller.activity.playVideoButton.setColorFilter(null);
            return;
        }
        if (mode == 0) {
            for (Object animator : controller.animators) {
                if (animator != null && ((Animator) animator).isStarted()) {
                    return;
                }
            }
        }
        startPlayback(controller, controller.pendingDrawIndex, false);
    }

    /**
     * Schedules every move from frame start to the last frame and starts them.
     */
    public static void startPlayback(BoardAnimationController controller, int start, boolean exporting) {
        ArrayList frames = controller.boardState.frames;
        if (frames.size() - start < 2) {
            controller.activity.setPlaying(false);
            return;
        }
        controller.pendingDrawIndex = start;
        controller.animators.clear();
        ArrayList played = new ArrayList(frames.subList(start, frames.size()));
        controller.activity.scheduleFrameAnimations(played, controller.boardState.objects,
                controller.boardState.snapshotPlayers, controller.animators, controller.handler, exporting);
        for (Object animator : controller.animators) {
            ((Animator) animator).start();
        }
    }
}
