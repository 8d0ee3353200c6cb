package unnamed;

/**
 * GMS internal (shrunk name): the parcel helper's shared value.
 */
public final class i64 {
    public static int a;

    private i64() {
    }
}
