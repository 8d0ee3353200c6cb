package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The set of field paths a write touches.
 */
public final class FieldMaskSet {
    public final Set mask;

    public FieldMaskSet(Set mask) {
        this.mask = Collections.unmodifiableSet(mask);
    }
}
