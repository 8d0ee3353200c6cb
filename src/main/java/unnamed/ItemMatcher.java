package unnamed;

/**
 * Tests whether an object matches, and reports an object's index.
 */
public interface ItemMatcher {
    int indexOf(Object obj);

    boolean matches(Object obj);
}
