package unnamed;

import java.io.IOException;

/**
 * Shared throw helpers: each builds the exception from the message its caller gives and throws it,
 * so a call never returns normally.
 */
public final class Logger4 {
    private Logger4() {
    }

    public static void throwIOException(String message) throws IOException {
        throw new IOException(message);
    }

    /** Appends size to the message the caller started and throws IndexOutOfBoundsException. */
    public static void throwOutOfBounds(int size, StringBuilder message) {
        message.append(size);
        throw new IndexOutOfBoundsException(message.toString());
    }

    /** Throws IllegalArgumentException with String.format(format, args) as its message. */
    public static void throwIllegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
