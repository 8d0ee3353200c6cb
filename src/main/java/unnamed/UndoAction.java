package unnamed;

/**
 * One entry of the board's undo history. The type tells the undo and redo handlers which change
 * the entry records: 1 object added, 2 object deleted, 3 object moved, 4 line drawn, 5 player
 * moved, 6 object rotated, 7 object scaled, 8 note edited, 9 shape added, 10 shape deleted,
 * 11 shape moved, 12 snapshot player deleted, 13 snapshot player moved.
 */
public class UndoAction {
    public final int type;

    public UndoAction(int type) {
        this.type = type;
    }
}
