package unnamed;

/**
 * Undo entry of type 13: a snapshot player view moved from (oldX, oldY) to (newX, newY).
 */
public final class SnapshotPlayerMoveUndoAction extends UndoAction {
    public int objectId;
    public int oldX;
    public int oldY;
    public int newX;
    public int newY;

    public SnapshotPlayerMoveUndoAction(int type) {
        super(type);
    }
}
