package unnamed;

/**
 * A cache bound to a size given at construction; AnnotationUtils holds one made with 15.
 */
public final class BoundedCache {
    public final int maxSize;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
