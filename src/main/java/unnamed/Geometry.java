package unnamed;

import android.graphics.PointF;

/** Board coordinates moved between board sizes. */
public final class Geometry {
    private Geometry() {
    }

    /**
     * The point (x, y) of a board laid out at fromWidth x fromHeight, placed on the same spot of the
     * field at toWidth x toHeight. The field fills the board in every board mode, so each axis
     * scales by the ratio of the sizes; boardMode is the mode both layouts share.
     */
    public static PointF transformPoint(float x, float y, float fromWidth, float fromHeight,
                                        float toWidth, float toHeight, int boardMode) {
        if (fromWidth <= 0.0f || fromHeight <= 0.0f) {
            return new PointF(x, y);
        }
        return new PointF(x * toWidth / fromWidth, y * toHeight / fromHeight);
    }
}
