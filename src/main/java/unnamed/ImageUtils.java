package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Avatar and photo pictures: a centred square of the given size, giving back a scaled copy, and a
 * shown drawable as a bitmap.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The largest centred square of the source, scaled to size x size. */
    public static Bitmap scaleToSquare(Bitmap source, int size) {
        int side = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(source, left, top, side, side);
        if (side == size) {
            return square;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
        if (square != source && square != scaled) {
            square.recycle();
        }
        return scaled;
    }

    /**
     * A BitmapDrawable's own bitmap; any other drawable, such as an animated image, is drawn into
     * a new bitmap of its intrinsic size (at least 1 x 1).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /** Recycles copy unless it is the source itself. */
    public static void recycleIfCopy(Bitmap copy, Bitmap source) {
        if (copy != null && copy != source && !copy.isRecycled()) {
            copy.recycle();
        }
    }
}
