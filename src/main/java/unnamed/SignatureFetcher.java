/*
 * Supplies the signing signatures that the emoji-compat default config helper checks. It reads
 * them from PackageManager with GET_SIGNATURES.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

public final class SignatureFetcher extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    @Override
    public final Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // An unknown package surfaces to the caller as NameNotFoundException.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public SignatureFetcher(int mode) {
        // The library helper takes no mode.
        super();
    }
}
