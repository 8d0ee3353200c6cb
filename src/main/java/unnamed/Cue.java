/*
 * An immutable value object for one caption cue. It holds the cue's text or bitmap, its
 * alignments, its line and position with their types and anchors, its sizes, window colour, shear
 * and vertical type. Each value is passed once to the constructor and is then only read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One caption cue: its text or bitmap and where and how it is laid out. A line of
 * -3.4028235E38 (Float.MIN_VALUE negated) means no line was given.
 */
public final class Cue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final float shearDegrees;
    public final int verticalType;

    /**
     * Each argument is copied unchanged and unchecked into the field of the same name, in
     * declaration order. Many neighbouring parameters share a type (float line and position, int
     * types and anchors), so arguments passed in the wrong order still compile and are stored
     * silently.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, int windowColor, float shearDegrees, int verticalType) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColor = windowColor;
        this.shearDegrees = shearDegrees;
        this.verticalType = verticalType;
    }
}
