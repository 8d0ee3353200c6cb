package unnamed;

/**
 * Undo entry of type 4: a line drawn on the board.
 */
public final class AddLineAction extends UndoAction {
    public com.ralsarex.coachboard.data.models.Line line;

    public AddLineAction(int type) {
        super(type);
    }
}
