/*
 * Lets the user move animation playback to the frame chosen on a seek bar. It updates the board
 * state's current frame index, the frame counter text and the frame that is shown.
 */
package unnamed;

import android.widget.SeekBar;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The frame seek bar of animation mode (kind 1): moving it shows the chosen frame.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final int kind;

    public SeekListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only the user's drags pick a frame.
        if (!fromUser) {
            return;
        }
        BoardAnimationController controller = activity.playController;
        int frameCount = controller.boardState.frames.size();
        // Progress outside 0 to frameCount - 1 does nothing. With 5 frames, progress 4 shows "5 of
        // 5" and frame index 4, while progress 5 is ignored.
        if (progress >= 0 && progress < frameCount) {
            controller.boardState.currentFrameIndex = progress;
            activity.setFrameCounterText(frameCount, progress + 1);
            controller.setVideoFrame(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
