package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Gestures of an object (kind 1), a note (kind 2) or a snapshot player (kind 0) on the board. A
 * tap selects the view and opens the object popup; a double tap on a note opens the note editor
 * and on a snapshot player the snapshot player editor.
 */
public final class ItemActionListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;
    public final View view;
    public final int kind;

    public ItemActionListener(MainActivity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // The popup's actions work on the selected view, whose id is kept in pendingLayoutMode.
        activity.pendingLayoutMode = view.getId();
        if (kind != 0) {
            activity.playController.showObjectPopup(view.getId());
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        activity.pendingLayoutMode = view.getId();
        if (kind == 2) {
            com.ralsarex.coachboard.data.models.BoardObject object = activity.playController.boardState.getBoardObject(view.getId());
            if (object != null) {
                activity.showAddNoteDialog(object, view.getId(), (int) object.getX(), (int) object.getY());
            }
        } else if (kind == 0 && view instanceof PlayerView2) {
            EditSnapshotPlayerFragment fragment = new EditSnapshotPlayerFragment();
            fragment.snapshotPlayer = ((PlayerView2) view).getPlayer();
            fragment.show(activity.fragmentManager(), "editSnapshotPlayer");
        }
        return true;
    }
}
