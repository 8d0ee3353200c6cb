package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Builds the corner list of a new shape.
 */
public final class ShapeUtil {
    private ShapeUtil() {
    }

    /**
     * Puts corner number index at (x, y); corners are added in order, so index is the list's
     * size.
     */
    public static void addVertex(List vertices, int index, float x, float y) {
        vertices.add(Math.min(index, vertices.size()), new PointF(x, y));
    }
}
