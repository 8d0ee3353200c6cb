package unnamed;

/**
 * Undo entry of type 7: a board object's scale level changed from oldValue to newValue.
 */
public final class PlayerPositionUndoAction extends UndoAction {
    public int objectId;
    public int oldValue;
    public int newValue;

    public PlayerPositionUndoAction(int type) {
        super(type);
    }
}
