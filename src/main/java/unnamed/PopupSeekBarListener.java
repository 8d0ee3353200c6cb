/*
 * Turns a drag on the popup's size bar into a new scale for the selected object. It records an
 * undo entry, then updates both the object's view and the board state.
 */
package unnamed;

import android.widget.SeekBar;

import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Size bar of the object popup. The bar runs opposite to the stored scale: progress 2 is scale 0
 * (largest) and progress 0 is scale 2.
 */
public final class PopupSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final int kind;

    public PopupSeekBarListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code rather than by the user is ignored, so it creates no undo entry.
        if (!fromUser) {
            return;
        }
        BoardAnimationController controller = activity.playController;
        int objectId = activity.pendingLayoutMode;
        BoardObject object = controller.boardState.getBoardObject(objectId);
        if (object == null) {
            return;
        }
        // Progress 0 gives scale 2, 1 gives 1, and 2 gives 0.
        int scale = 2 - progress;
        // Each progress change by the user pushes its own entry, holding the scale read before
        // this change.
        PlayerPositionUndoAction undoAction = new PlayerPositionUndoAction(7);
        undoAction.objectId = objectId;
        undoAction.oldValue = object.getScale();
        undoAction.newValue = scale;
        controller.undoHistory.push(undoAction);
        activity.setObjectScale(objectId, scale);
        controller.boardState.setObjectScale(objectId, scale);
        controller.updateUndoButton();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
