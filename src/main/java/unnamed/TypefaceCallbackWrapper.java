/*
 * Relays font loading results to a wrapped callback, first updating the text paint's measurement
 * state when a typeface arrives. A failure is forwarded unchanged with its reason code, and the
 * paint is left alone in that case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Callback that applies a loaded typeface to a text paint and then forwards to the wrapped callback.
 */
public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {

    public final TextAppearance fontApplier;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TypefaceCallbackWrapper(final TextAppearance fontApplier, Context context, final TextPaint paint,
                            final TextAppearanceFontCallback callback) {

        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(final int reasonCode) {
        callback.onFontRetrievalFailed(reasonCode);
    }

    @Override
    public void onFontRetrieved(Typeface tf, boolean synthetic) {
        // The paint is updated before forwarding, so the wrapped callback already sees
        // measurements for the new typeface.
        fontApplier.updateTextPaintMeasureState(context, paint, tf);
        callback.onFontRetrieved(tf, synthetic);
    }
}
