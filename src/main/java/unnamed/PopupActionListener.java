/*
 * Handles taps on the object popup's buttons. It reads the selected object's id from the activity
 * and looks the object up in the board state through the play controller. Depending on the action,
 * it copies the object, rotates it or opens the note dialog.
 */
package unnamed;

import android.view.View;

import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Buttons of the object popup, acting on the selected object (activity.pendingLayoutMode):
 * 0 copy, 1 rotate left, 2 rotate right, 3 edit the note.
 */
public final class PopupActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public PopupActionListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BoardAnimationController controller = activity.playController;
        int objectId = activity.pendingLayoutMode;
        BoardObject object = controller.boardState.getBoardObject(objectId);
        // The object may have been removed since the popup opened, so the popup just closes and
        // nothing else happens.
        if (object == null) {
            activity.popupWindow.dismiss();
            return;
        }
        switch (action) {
            case 0: {
                // The copy lands a little below and right of the original.
                View objectView = activity.objectsContainer.findViewById(objectId);
                // For example, a view 80 px wide puts the copy 40 px further right and down; if
                // the view is not found, the offset is 20.
                float offset = objectView != null ? objectView.getWidth() / 2.0f : 20.0f;
                // Type 99 objects carry a note, a text style and a size, so they are copied
                // through addTextObject; other types need only the position and the type.
                if (object.getType() == 99) {
                    controller.addTextObject(object.getNote(), object.getTextStyle(), object.getTextSize(),
                            object.getX() + offset, object.getY() + offset);
                } else {
                    controller.addBoardObject(object.getX() + offset, object.getY() + offset, object.getType());
                }
                activity.popupWindow.dismiss();
                break;
            }
            // Rotating leaves the popup open, so repeated taps keep stepping the rotation.
            case 1:
            case 2: {
                // The old rotation is read before nextRotation, so the undo entry holds the value
                // from before this step; action 2 passes true, action 1 false.
                int oldRotation = object.getRotation();
                int newRotation = object.nextRotation(action == 2);
                RotateUndoAction undoAction = new RotateUndoAction(6);
                undoAction.objectId = objectId;
                undoAction.oldRotation = oldRotation;
                undoAction.newRotation = newRotation;
                // The undo entry is pushed before the view and the board state change, and
                // updateUndoButton then reflects the new history.
                controller.undoHistory.push(undoAction);
                View objectView = activity.objectsContainer.findViewById(objectId);
                if (objectView != null) {
                    objectView.setRotation(newRotation);
                }
                controller.boardState.setObjectRotation(objectId, newRotation);
                controller.updateUndoButton();
                break;
            }
            default: {
                activity.popupWindow.dismiss();
                if (object.getType() == 99) {
                    // Any action other than 0 to 2 closes the popup, but only type 99 objects open
                    // the note dialog, at their coordinates cut to whole pixels.
                    activity.showAddNoteDialog(object, objectId, (int) object.getX(), (int) object.getY());
                }
                break;
            }
        }
    }
}
