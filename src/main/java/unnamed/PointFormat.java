package unnamed;

/**
 * Tink's EcPointFormat proto enum, as EllipticCurveKeyParams and EciesKeyTemplate use it: each
 * format with its proto number, UNRECOGNIZED for any other number.
 */
public enum PointFormat {
    UNKNOWN_FORMAT(0),
    UNCOMPRESSED(1),
    COMPRESSED(2),
    DO_NOT_USE_CRUNCHY_UNCOMPRESSED(3),
    UNRECOGNIZED(-1);

    public final int number;

    PointFormat(int number) {
        this.number = number;
    }

    /** The format with this proto number, or null when there is none. */
    public static PointFormat forNumber(int number) {
        for (PointFormat format : values()) {
            if (format != UNRECOGNIZED && format.number == number) {
                return format;
            }
        }
        return null;
    }
}
