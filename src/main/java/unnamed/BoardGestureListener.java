/*
 * Turns a long press on the board into a small delete popup for the shape under the finger.
 * Presses that hit no shape, or a board hosted by anything but MainActivity, do nothing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.BoardView;

/**
 * Gestures on the drawing layer: a long press on a shape offers to delete it (undoably, through
 * ItemMenuClickListener kind 1).
 */
public final class BoardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BoardView boardView;

    public BoardGestureListener(BoardView boardView) {
        this.boardView = boardView;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        Shape shape = boardView.findShapeAt(event.getX(), event.getY());
        if (shape == null || !(boardView.boardListener instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity) boardView.boardListener;
        // A new button is built for each press, sized by the playboard menu icon dimension on both
        // sides.
        ImageView deleteButton = new ImageView(activity);
        deleteButton.setImageResource(R.drawable.quit);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.playboard_menu_icon_size);
        PopupWindow popup = new PopupWindow(deleteButton, size, size);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        deleteButton.setOnClickListener(new ItemMenuClickListener(1, activity, shape, popup));
        int[] location = new int[2];
        boardView.getLocationInWindow(location);
        // Centres the square icon on the touch x and puts it one and a half sizes above the touch
        // y, in window coordinates. For example, size 40, board at (0,100) and touch (200,300)
        // place it at (180,340).
        popup.showAtLocation(boardView, Gravity.NO_GRAVITY, location[0] + (int) event.getX() - size / 2,
                location[1] + (int) event.getY() - size * 3 / 2);
    }
}
