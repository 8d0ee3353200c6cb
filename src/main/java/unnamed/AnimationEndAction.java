/*
 * Runs at the end of playback. It parks the play controller on the last frame, clears its pending
 * draw, turns playing mode off and moves the seek bar there. After an export it also stops the
 * screen recorder, restores the recording UI and the hints, and publishes the recording unless it
 * failed. Half a second later it posts MainActivityAction 5.
 */
package unnamed;

import java.util.ArrayList;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Runs when the last move of a played animation ends: the controls come back on the last frame,
 * and a recording is stopped, published and reported.
 */
public final class AnimationEndAction implements Runnable {
    public final MainActivity activity;
    public final ArrayList frames;
    public final boolean exporting;

    public AnimationEndAction(MainActivity activity, ArrayList frames, boolean exporting) {
        this.activity = activity;
        this.frames = frames;
        this.exporting = exporting;
    }

    @Override
    public final void run() {
        BoardAnimationController controller = activity.playController;
        int frameCount = controller.boardState.frames.size();
        // With no frames, last is -1, the value currentFrameIndex has before any frame is added.
        int last = frameCount - 1;
        controller.pendingDrawFlag = false;
        controller.pendingDrawIndex = 0;
        controller.boardState.currentFrameIndex = last;
        activity.setPlaying(false);
        activity.updateFrameSeekBar(frameCount, last);
        if (exporting) {
            if (activity.screenRecorder != null) {
                activity.screenRecorder.stop();
            }
            activity.setRecordingUi(false);
            activity.setHintsEnabled(true);
            if (!activity.recordingFailed) {
                activity.publishRecording();
            }
            activity.mainHandler.postDelayed(new MainActivityAction(activity, 5), 500L);
        }
    }
}
