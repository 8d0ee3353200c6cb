package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The device id the ad code names in its test-device hint: the MD5 of the device's Android id
 * ("emulator" when it has none), in upper-case hex.
 */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String hashedId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String androidId = resolver == null ? null : Settings.Secure.getString(resolver, "android_id");
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(androidId.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
