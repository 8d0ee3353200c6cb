package unnamed;

/**
 * The value that sorts below every other stored value.
 */
public final class MinKeyMarker {
    public static final MinKeyMarker INSTANCE = new MinKeyMarker();

    private MinKeyMarker() {
    }
}
