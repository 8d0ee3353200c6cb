/*
 * Fills a new array of the given length from the SecureRandom obtained through secureRandomHolder.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final IndexedThreadLocal secureRandomHolder = new IndexedThreadLocal(13);

    public static byte[] randomBytes(int length) {
        // A negative length throws NegativeArraySizeException.
        byte[] bytes = new byte[length];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
