package unnamed;

import android.graphics.Bitmap;

/** Avatar pictures: a centred square of the given size, and giving back a scaled copy. */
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

    /** Recycles copy unless it is the source itself. */
    public static void recycleIfCopy(Bitmap copy, Bitmap source) {
        if (copy != null && copy != source && !copy.isRecycled()) {
            copy.recycle();
        }
    }
}
