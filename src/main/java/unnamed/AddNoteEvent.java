package unnamed;

import android.graphics.Point;

/**
 * Posted by the note editor with a new note to place at position.
 */
public final class AddNoteEvent {
    public String text;
    public int textStyle;
    public int textSize;
    public Point position;


    public AddNoteEvent(String text, int textStyle, int textSize, Point position) {
        this.text = text;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.position = position;
    }
}
