/*
 * Holds extras in an insertion-ordered map; equals, hashCode and toString all go through that map,
 * and equals accepts any CreationExtras subclass, so different subclasses with equal entries
 * compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CreationExtras) {
            if (Intrinsics.areEqual(extras, ((CreationExtras) o).extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ')';
    }
}
