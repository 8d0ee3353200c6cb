package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.KeyGenerator;

public abstract class AndroidKeystoreHelper {
    /**
     * Public, so code outside this class can synchronize on the same monitor.
     */
    public static final Object LOCK = new Object();

    public static boolean createKey(String path) throws GeneralSecurityException {
        synchronized (LOCK) {
            if (!path.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            String substring = path.substring(19);
            KeyStore instance;
            try {
                instance = KeyStore.getInstance("AndroidKeyStore");
                instance.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
            // An existing alias is left untouched and reported as false; true means a new key was
            // generated.
            if (instance.containsAlias(substring)) {
                return false;
            }
            // A 256-bit AES key limited to encrypt and decrypt, using GCM with no padding.
            KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(substring, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(256).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build();
            KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            instance2.init(build);
            instance2.generateKey();
        }
        return true;
    }

    public static AndroidAead getAead(String str) throws GeneralSecurityException {
        try {
            synchronized (LOCK) {
                if (str.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    String substring = str.substring(19);
                    AndroidAead androidAead = new AndroidAead(substring);
                    // Round-trip a random message to check that the keystore key works
                    byte[] a = RandomBytes.generate(10);
                    // Empty associated data is used on both sides. A mismatch raises
                    // KeyStoreException rather than returning an object that cannot round-trip
                    // data.
                    byte[] bArr = new byte[0];
                    if (Arrays.equals(a, androidAead.decrypt(androidAead.encrypt(a, bArr), bArr))) {
                        return androidAead;
                    }
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
