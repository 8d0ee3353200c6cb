package unnamed;

import java.util.logging.Logger;

/**
 * Whether the crypto code runs in FIPS-only mode. Only a FIPS build of the crypto library turns it
 * on; this app's build is not one, so it is off.
 */
public final class FipsMode {
    public static final Logger logger = Logger.getLogger(FipsMode.class.getName());

    private FipsMode() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
