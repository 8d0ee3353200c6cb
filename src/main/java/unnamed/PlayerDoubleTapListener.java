/*
 * Gesture listener that hands the player under a double tap to the activity's play controller,
 * then returns the default SimpleOnGestureListener result.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

// Forwards double taps on a player view to the activity.
public final class PlayerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final PlayerView playerView;
    public final MainActivity activity;

    public final int mode;

    public PlayerDoubleTapListener(MainActivity activity, PlayerView playerView, int mode){
        this.mode = mode;
        this.activity = activity;
        this.playerView = playerView;
    }

   @Override
   public final boolean onDoubleTap(MotionEvent event){
        switch (mode){
            case 0:
                // The superclass returns false, so the double tap is not reported as consumed.
                activity.playController.onPlayerDoubleTapped(playerView.getPlayer());
                return super.onDoubleTap(event);
            default:
                activity.playController.onPlayerDoubleTapped(playerView.getPlayer());
                return super.onDoubleTap(event);
        }
   }
}
