package unnamed;

/**
 * Marks a class whose instances are used as map keys.
 */
public interface KeyMarker {
}
