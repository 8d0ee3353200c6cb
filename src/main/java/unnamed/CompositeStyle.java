package unnamed;

import java.util.ArrayList;

/**
 * A style made of other styles, applied in the order they were added.
 */
public final class CompositeStyle {
    public final ArrayList parts = new ArrayList();

    public final CompositeStyle add(CompositeStyle style) {
        if (style != null) {
            this.parts.add(style);
        }
        return this;
    }
}
