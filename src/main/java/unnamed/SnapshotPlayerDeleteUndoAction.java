package unnamed;

/**
 * Undo entry of type 12: the snapshot player whose view id is playerId was deleted.
 */
public final class SnapshotPlayerDeleteUndoAction extends UndoAction {
    public int playerId;

    public SnapshotPlayerDeleteUndoAction(int type) {
        super(type);
    }
}
