package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Callback that applies a loaded typeface to a text paint and then forwards to the wrapped callback.
 */
public final class TypefaceCallbackWrapper extends ListCopyUtil {

    public final FontApplier fontApplier;
    public final Context context;
    public final TextPaint paint;
    public final ListCopyUtil callback;

    public TypefaceCallbackWrapper(final FontApplier fontApplier, Context context, final TextPaint paint,
                            final ListCopyUtil callback) {

        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onTypefaceFailed(final int reasonCode) {
        // Failures are forwarded unchanged, and the paint is left as it was.
        callback.onTypefaceFailed(reasonCode);
    }

    @Override
    public void onTypefaceLoaded(Typeface tf, boolean synthetic) {
        // The typeface is applied to the paint before the wrapped callback runs, so that callback
        // sees the paint already updated.
        fontApplier.apply(context, paint, tf);
        callback.onTypefaceLoaded(tf, synthetic);
    }
}
