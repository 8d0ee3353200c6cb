package unnamed;

import com.ralsarex.coachboard.data.models.ShapeVertex;

import java.util.List;

/**
 * Builds the corner list of a new shape.
 */
public final class ShapeUtil {
    private ShapeUtil() {
    }

    /**
     * Puts corner number index at (x, y) as a ShapeVertex of that order (the Shape constructor
     * takes ShapeVertex entries); corners are added in order, so index is the list's size.
     */
    public static void addVertex(List vertices, int index, float x, float y) {
        vertices.add(Math.min(index, vertices.size()), new ShapeVertex(x, y, index));
    }
}
