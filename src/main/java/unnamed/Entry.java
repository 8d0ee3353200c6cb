package unnamed;

/**
 * One segment of a weak-keyed interning map.
 */
public interface Entry {
}
