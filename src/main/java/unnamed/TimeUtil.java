package unnamed;

/** Shared media helpers: the empty byte array that readers point their buffers at (DataReader). */
public final class TimeUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private TimeUtil() {
    }
}
