package unnamed;

/**
 * Undo entry of type 2: the board object whose view id is objectId was deleted.
 */
public final class DeleteObjectUndoAction extends UndoAction {
    public int objectId;

    public DeleteObjectUndoAction(int type) {
        super(type);
    }
}
