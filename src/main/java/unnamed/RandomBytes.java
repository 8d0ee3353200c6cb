/*
 * Fills a new array of the given size from a fresh SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/** Random bytes from a SecureRandom. */
public abstract class RandomBytes {
    public static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
