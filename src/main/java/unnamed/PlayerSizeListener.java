/*
 * One-shot global-layout listener. On the first layout pass it reapplies a player view's stored
 * size and then unregisters itself from the given view's ViewTreeObserver. Modes 0, 1 and 2 treat
 * the layout as a PlayerView and use its size field, while any other mode treats it as a
 * PlayerView2 and uses playerSize. The layout must be of the type that matches the mode, or the
 * cast fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class PlayerSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final RelativeLayout layout;
    public final View view;

    @Override
    public final void onGlobalLayout() {
    	 switch(this.mode) {
         case 0: {
             PlayerView playerView = (PlayerView)this.layout;
             playerView.setPlayerSize(playerView.size);

             // Removing the listener inside the callback means later layout passes do not reapply
             // the size; this works only if the listener was added to this view's observer.
             this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
             return;
         }

         case 1: {
             PlayerView playerView = (PlayerView)this.layout;
             playerView.setPlayerSize(playerView.size);

             this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
             return;
         }

         case 2: {
             PlayerView playerView = (PlayerView)this.layout;
             playerView.setPlayerSize(playerView.size);

             this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
             return;
         }

         default: {
             // Every mode outside 0 to 2 ends here.
             PlayerView2 playerView = (PlayerView2)this.layout;
             playerView.setPlayerSize(playerView.playerSize);

             this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
             return;
         }
     }
    }

    public PlayerSizeListener(RelativeLayout layout, View view, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.view = view;
    }
}
