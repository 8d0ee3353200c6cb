/*
 * A Glide transformation that draws a half-transparent black layer over a copy of the image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Darkens a drill picture that is locked for free users. */
public final class DimTransform extends BitmapTransformation {
    /**
     * These bytes form the disk cache key, so cached dimmed images stay separate from
     * untransformed ones.
     */
    private static final byte[] ID = "unnamed.DimTransform".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The input is copied into a mutable ARGB_8888 bitmap so the canvas can draw on it.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        // An alpha of 128 out of 255 is about a 50% black overlay.
        new Canvas(result).drawColor(Color.argb(128, 0, 0, 0));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Every DimTransform is equal and hashes the same, matching the constant cache key, so
        // Glide can reuse cached results.
        return o instanceof DimTransform;
    }

    @Override
    public int hashCode() {
        return DimTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
