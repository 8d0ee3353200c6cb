package unnamed;

/**
 * Shrunk name: a view state with a scale f; b() is told when it changed.
 */
public abstract class tf4 {
    public float f;

    public abstract void b(boolean immediate);
}
