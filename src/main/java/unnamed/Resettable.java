package unnamed;

/**
 * A value that can be reset.
 */
public abstract class Resettable {
    public abstract void reset();
}
