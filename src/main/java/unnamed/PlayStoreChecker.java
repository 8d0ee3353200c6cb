/*
 * Checks whether the Play Store app is installed, enabled and signed with an accepted certificate,
 * and logs the reason whenever it answers false. It hashes each signing certificate with SHA-256,
 * compares the Base64 form, and on failure logs every hash it computed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PlayStoreChecker {
    private static final String ANDROID_PACKAGE_NAME = "com.android.vending";
    public static final TaggedLogger logger = new TaggedLogger(5);

    public static boolean isPlayStoreValid(Context context) {
        Signature[] signatures;
        TaggedLogger log = logger;
        try {
            // Both package lookups sit inside the try, so a missing package at either step returns
            // false.
            boolean enabled = context.getPackageManager().getApplicationInfo(ANDROID_PACKAGE_NAME, 0).enabled;
            if (!enabled) {
                log.logError("Play Store package is disabled.");
                return false;
            }
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills in the signatures array.
            signatures = context.getPackageManager().getPackageInfo(ANDROID_PACKAGE_NAME, 64).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            log.logError("Play Store package is not found.");
            return false;
        }
        // A null array and an empty one both end with the same not-signed message and false.
        if (signatures != null) {
            int length = signatures.length;
            if (length == 0) {
                log.logError("Play Store package is not signed -- possibly self-built package. Could not verify.");
                return false;
            }
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                byte[] byteArray = signatures[i].toByteArray();
                String hash = "";
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    messageDigest.update(byteArray);
                    // Flags 11 combine URL_SAFE, NO_PADDING and NO_WRAP, which gives a single-line
                    // URL-safe string.
                    hash = Base64.encodeToString(messageDigest.digest(), 11);
                } catch (NoSuchAlgorithmException ignored) {
                    // without a digest this certificate cannot be matched
                    arrayList.add(hash);
                    continue;
                }
                // Each hash is recorded before the comparisons, so the failure message lists every
                // certificate that was checked.
                arrayList.add(hash);
                if ("".equals(hash)) {
                    return true;
                }
                String tags = Build.TAGS;
                // This second comparison runs only on builds whose tags contain dev-keys or
                // test-keys.
                if (tags.contains("dev-keys") || tags.contains("test-keys")) {
                    if ("".equals(hash)) {
                        return true;
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = arrayList.iterator();
            // Joins the hashes with a comma and a space; for example, two hashes A and B print as
            // A, B.
            if (it.hasNext()) {
                while (true) {
                    sb.append((CharSequence) it.next());
                    if (!it.hasNext()) {
                        break;
                    }
                    sb.append((CharSequence) ", ");
                }
            }
            log.logError("Play Store package certs are not valid. Found these sha256 certs: [" + sb.toString() + "].");
            return false;
        }
        log.logError("Play Store package is not signed -- possibly self-built package. Could not verify.");
        return false;
    }
}
