package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;

/**
 * The encrypting cipher of the app's key-value storage, over Conceal (AES-256 with a key kept in
 * shared preferences). supportCompress tells whether Conceal can run on this device; App falls
 * back to the plain cipher when it cannot.
 */
public final class TacticsProfile implements HawkCipher {
    public final int kind;
    public final Crypto crypto;
    public final Entity entity;

    public TacticsProfile(Context context, int kind) {
        this.kind = kind;
        this.crypto = AndroidConceal.get().createDefaultCrypto(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
        this.entity = Entity.create(context.getPackageName());
    }

    public final boolean supportCompress() {
        try {
            return this.crypto.isAvailable();
        } catch (Throwable unavailable) {
            return false;
        }
    }

    @Override
    public final String encrypt(byte[] plainBytes) {
        try {
            return Base64.encodeToString(this.crypto.encrypt(plainBytes, this.entity), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w("Hawk", e.getMessage());
            return null;
        }
    }

    @Override
    public final byte[] decrypt(String cipherText) {
        try {
            return this.crypto.decrypt(Base64.decode(cipherText, Base64.NO_WRAP), this.entity);
        } catch (Exception e) {
            Log.w("Hawk", e.getMessage());
            return null;
        }
    }
}
