package unnamed;

/**
 * Posted by the note editor with the new text, style and size of the note whose view id is viewId.
 */
public final class EditNoteEvent {
    public int viewId;
    public String text;
    public int textStyle;
    public int textSize;


    public EditNoteEvent(int viewId, String text, int textStyle, int textSize) {
        this.viewId = viewId;
        this.text = text;
        this.textStyle = textStyle;
        this.textSize = textSize;
    }
}
