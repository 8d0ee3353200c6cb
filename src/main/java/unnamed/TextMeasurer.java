/*
 * Measures a text's width and ascent with an anti-aliased TextPaint and caches both. needsMeasure
 * starts true and is cleared once measure runs. The delegate given at construction is held only
 * through a weak reference.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public float ascent;
    public WeakReference contextRef;
    public float width;
    public final FontCallback callback;
    public final TextPaint paint;
    public TextAppearance applier;
    public boolean needsMeasure;

    public TextMeasurer(TextDrawableHelper.TextDrawableDelegate block) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new TextPaint(1);
        this.callback = new FontCallback(this);
        this.needsMeasure = true;
        this.contextRef = new WeakReference(null);
        this.contextRef = new WeakReference(block);
    }

    public final void measure(String text) {
        Paint paint = this.paint;
        // A null text gives width 0 and ascent 0.
        this.width = text == null ? 0.0f : paint.measureText((CharSequence) text, 0, text.length());
        // Font metrics report ascent as negative, so the absolute value gives the height above the
        // baseline.
        this.ascent = text != null ? Math.abs(paint.getFontMetrics().ascent) : 0.0f;
        this.needsMeasure = false;
    }
}
