/*
 * Gives the whole process one SecureRandom, made when the class loads.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * One shared SecureRandom.
 */
public final class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomHolder() {
    }
}
