package unnamed;

/**
 * One entry of a segment of a weak-keyed interning map.
 */
public interface Value {
}
