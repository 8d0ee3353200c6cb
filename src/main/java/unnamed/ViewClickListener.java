/*
 * Click handler for a BoardDetailsFragment. Mode 0 dismisses the fragment and then, 500 ms later,
 * posts a DispatchRunnable with code 8. Any other mode only dismisses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final BoardDetailsFragment target;

    public ViewClickListener(BoardDetailsFragment boardDetailsFragment, int i) {
        this.mode = i;
        this.target = boardDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BoardDetailsFragment boardDetailsFragment = this.target;
        switch (mode) {
            case 0:
                boardDetailsFragment.dismiss();
                // Posting on the main looper runs the follow-up on the UI thread half a second
                // after dismiss has been called.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(boardDetailsFragment, 8), 500L);
                return;
            default:
                boardDetailsFragment.dismiss();
                return;
        }
    }
}
