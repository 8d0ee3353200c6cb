/*
 * Marker key: all its instances are equal to one another, and their hash comes only from the class
 * object.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements KeyMarker {
    @Override
    public final boolean equals(Object o) {
        return o instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
