package unnamed;

import android.view.View;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The record button of the video toolbar: records the animation on screen as a video, through
 * the same premium-checked export as the export button.
 */
public final class RecordVideoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (view.getContext() instanceof MainActivity) {
            new ToolbarActionListener((MainActivity) view.getContext(), 1).onClick(view);
        }
    }
}
