package unnamed;

import android.graphics.PointF;

/**
 * One point of a line's end mark (arrow, bar or block), and whether it is the tip.
 */
public final class EndingPoint {
    public final PointF point;
    public final boolean end;

    public EndingPoint(PointF point, boolean end) {
        this.point = point;
        this.end = end;
    }
}
