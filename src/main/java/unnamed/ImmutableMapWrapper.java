package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper class around a {@link Map} that only hands out an unmodifiable view of the map it
 * was given.
 */
public final class ImmutableMapWrapper {
    public final Map map;

    public ImmutableMapWrapper(HashMap wrapped) {
        // This is a view, not a copy, so later changes to the passed HashMap show through map.
        this.map = Collections.unmodifiableMap(wrapped);
    }


    public static final ImmutableMapWrapper EMPTY = new ImmutableMapWrapper(new HashMap());

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ImmutableMapWrapper))
            return false;

        ImmutableMapWrapper another = (ImmutableMapWrapper) o;
        return (this.map.equals(another.map));
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }
}
