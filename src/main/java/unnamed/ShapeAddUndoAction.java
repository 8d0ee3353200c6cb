package unnamed;

import com.ralsarex.coachboard.data.models.Shape;

/**
 * Undo entry of type 9: a shape added to the board.
 */
public final class ShapeAddUndoAction extends UndoAction {
    public Shape shape;

    public ShapeAddUndoAction(int type) {
        super(type);
    }
}
