/*
 * SizedBase subclass that adds one mutable Shape reference and passes its int to the superclass.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.Shape;

public final class ShapeSlot extends SizedBase {
    public Shape shape;

    public ShapeSlot(int i) {
        super(i);
    }
}
