package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Checksum;

import java.security.cert.CertificateEncodingException;
import java.util.List;

/**
 * Asks the package manager (API 31+) for the SHA-256 checksum of a package's APK, trusting the
 * checksums of the given installer certificates; the listener receives them.
 */
public final class PackageCertificates {
    private PackageCertificates() {
    }

    public static void collect(PackageManager packageManager, String packageName, List trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }
}
