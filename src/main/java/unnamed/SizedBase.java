package unnamed;

/**
 * The size is fixed at construction, and subclasses cannot change it.
 */
public abstract class SizedBase
{
    public final int size;

    public SizedBase(final int size) {
        this.size = size;
    }
}
