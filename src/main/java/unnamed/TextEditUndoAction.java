package unnamed;

/**
 * Undo entry of type 8: the text, size and style a note had before it was edited. Undo and redo swap them with the note's current values.
 */
public final class TextEditUndoAction extends UndoAction {
    public int objectId;
    public String note;
    public int textSize;
    public int textStyle;

    public TextEditUndoAction(int type) {
        super(type);
    }
}
