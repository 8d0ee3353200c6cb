/*
 * Reacts to the result of a font load for a TextMeasurer. A failed load, or a font delivered
 * asynchronously, flags the text for re-measuring and invalidates the Drawable held in the
 * measurer's contextRef, if one is there.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class FontCallback
extends com.google.android.material.resources.TextAppearanceFontCallback {

    public final TextMeasurer holder;

    public FontCallback(TextMeasurer holder) {
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        TextMeasurer holder = this.holder;
        holder.needsMeasure = true;
        Drawable drawable = (Drawable) holder.contextRef.get();
        // When contextRef yields null, only the re-measure flag is set.
        if (drawable == null) return;
        drawable.invalidateSelf();
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // Fonts resolved synchronously are ignored here; only an asynchronous result triggers the
        // flag and the redraw.
        if (!fontResolvedSynchronously) {
            TextMeasurer holder = this.holder;
            holder.needsMeasure = true;
            Drawable drawable = (Drawable) holder.contextRef.get();
            if (drawable == null) return;
            drawable.invalidateSelf();
        }
    }
}
