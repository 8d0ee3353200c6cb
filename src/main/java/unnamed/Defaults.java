/*
 * The static initializer sets DEFAULT_VALUE to 0, initializes ClassRegistry, then registers a
 * wrapped q77.e once, on class load.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ClassRegistry.init();

        EntryListIterator dictBuilder = ImmutableList2.EMPTY_ITERATOR;
        ClassRegistry.register(ClassRegistry.wrap(q77.e));
    }
}
