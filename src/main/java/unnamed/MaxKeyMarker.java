package unnamed;

/**
 * The value that sorts above every other stored value.
 */
public final class MaxKeyMarker {
    public static final MaxKeyMarker INSTANCE = new MaxKeyMarker();

    private MaxKeyMarker() {
    }
}
