/*
 * Holds three version parts and prints them dotted.
 */
package unnamed;

import java.util.Locale;

/**
 * A three-part version number, printed as major.minor.micro.
 */
public final class VersionInfo {
    public final int major;
    public final int minor;
    public final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII under any default locale; (1, 2, 3) prints "1.2.3".
        return String.format(Locale.US, "%d.%d.%d", major, minor, micro);
    }
}
