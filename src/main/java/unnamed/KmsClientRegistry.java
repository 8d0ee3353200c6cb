/*
 * Keeps one global, copy-on-write list of clients and looks up a client for a key URI.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry
{
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static AndroidKeystoreHelper getKmsClient(String uri) throws GeneralSecurityException {
        for (AndroidKeystoreHelper client : (CopyOnWriteArrayList<AndroidKeystoreHelper>) clients) {
            if (!uri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                continue;
            }
            return client;
        }
        String obj = String.valueOf(uri);
        throw new GeneralSecurityException(obj.length() != 0 ? "No KMS client does support: ".concat(obj) : new String("No KMS client does support: "));
    }
}
