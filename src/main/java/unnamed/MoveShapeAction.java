package unnamed;

import com.ralsarex.coachboard.data.models.Shape;

/**
 * Undo entry of type 11: a shape dragged on the board.
 */
public final class MoveShapeAction extends UndoAction {
    public Shape shape;
    // The reverse of the user's drag, so undo shifts the shape by (dx, dy) and redo by (-dx, -dy).
    public float dx;
    public float dy;

    public MoveShapeAction(int type) {
        super(type);
    }
}
