/*
 * Multimap view over a supplied BackingMap, with its entry count passed in rather than counted.
 * Values come from a ValuesView over this object, and asMap returns the stored map itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class ImmutableMapMultimap extends BaseMultimap implements Serializable {
    public final transient BackingMap map;
    public final transient int size;
    public transient KeySetView keySetCache;

    public ImmutableMapMultimap(BackingMap map, int size) {
        super(0);
        this.map = map;
        this.size = size;
        // The shared array is read here but its value is not used
        Object[] objects = StaticArrays.OBJECTS;
    }

    @Override
    public final boolean containsKey(Object object) {
        // A null key is answered false before the base lookup runs.
        return object != null && super.containsKey(object);
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this);
    }

    @Override
    public final Map createAsMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public Map asMap() {
        return map;
    }
}
