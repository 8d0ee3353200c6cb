package unnamed;

/**
 * Undo entry of type 6: a board object turned from oldRotation to newRotation.
 */
public final class RotateUndoAction extends UndoAction {
    public int objectId;
    public int oldRotation;
    public int newRotation;

    public RotateUndoAction(int type) {
        super(type);
    }
}
