package unnamed;

/**
 * Shrunk check helper: h() fails with the message given.
 */
public final class tm3 {
    private tm3() {
    }

    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
