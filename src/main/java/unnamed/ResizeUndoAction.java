package unnamed;

/**
 * Undo entry of type 5: a field player view moved from (oldX, oldY) to (newX, newY).
 */
public final class ResizeUndoAction extends UndoAction {
    public int objectId;
    public int oldX;
    public int oldY;
    public int newX;
    public int newY;

    public ResizeUndoAction(int type) {
        super(type);
    }
}
