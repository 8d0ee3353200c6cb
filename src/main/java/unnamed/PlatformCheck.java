/*
 * Detects Android by trying to load a framework class.
 */
package unnamed;

/** Tells whether the code runs on Android. */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isAndroid() {
        try {
            // Passing false skips static initialization, because only whether the class can be
            // found matters.
            Class.forName("android.app.Application", false, PlatformCheck.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
