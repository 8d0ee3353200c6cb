package unnamed;

/**
 * The common base of the classes that were records (they override equals, hashCode and toString).
 */
public abstract class IteratorUtils {
}
