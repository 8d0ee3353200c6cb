/*
 * Iterator over a ConcurrentCacheMap: mode 1 yields each entry's value, and any other mode keeps
 * the parent's next behaviour.
 */
package unnamed;

public final class ProjectedIterator extends CacheMapIterator {
    public final int mode;

    public ProjectedIterator(ConcurrentCacheMap map, int mode) {
        super(map);
        this.mode = mode;
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextEntry().value;
            default:
                return super.next();
        }
    }
}
