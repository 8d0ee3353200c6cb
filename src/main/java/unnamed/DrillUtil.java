package unnamed;

import com.ralsarex.coachboard.data.models.BoardObject;

import java.util.List;

/**
 * Steps of the built-in drill layouts: each adds one object and returns the next coordinate, a
 * share of the layout unit (unit * numerator / denominator).
 */
public final class DrillUtil {
    private DrillUtil() {
    }

    public static float addAndScale(List objects, BoardObject object, float unit, float numerator, float denominator) {
        objects.add(object);
        return unit * numerator / denominator;
    }

    /**
     * Adds a blue marker (type 11) centred on (x, y + offsetY).
     */
    public static float addMarkerAndScale(BoardLayout layout, float x, float y, float offsetY, List objects, float unit,
            float numerator, float denominator) {
        objects.add(layout.placeMarkerAt(x, y, offsetY, 11));
        return unit * numerator / denominator;
    }
}
