/*
 * Encrypts and decrypts with AES/GCM/NoPadding, using a secret key that the constructor loads once
 * from the Android Keystore by alias. encrypt draws a fresh 12-byte IV for each call and puts it
 * in front of the cipher output, which is the ciphertext plus its 16-byte tag. decrypt splits that
 * layout apart again. Both feed in the associated data, so a mismatch fails authentication.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a key kept in the Android Keystore under an alias: the output is a 12-byte random
 * IV followed by the ciphertext and its 16-byte tag; the associated data is authenticated.
 */
public final class AndroidAead {
    public static final int IV_SIZE = 12;
    public static final int TAG_SIZE = 16;
    public final SecretKey key;

    public AndroidAead(String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore is loaded with null parameters, and getKey is called with no
        // password.
        keyStore.load(null);
        this.key = (SecretKey) keyStore.getKey(alias, null);
        if (this.key == null) {
            throw new java.security.InvalidKeyException("Keystore cannot load the key with ID: " + alias);
        }
    }

    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // GCMParameterSpec takes the tag length in bits: 16 bytes × 8 = 128.
        cipher.init(Cipher.ENCRYPT_MODE, this.key, new GCMParameterSpec(TAG_SIZE * 8, iv));
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(plaintext);
        // For example, a 10-byte plaintext seals to 26 bytes (10 plus the 16-byte tag), so out is
        // 38 bytes, with the IV in its first 12.
        byte[] out = new byte[IV_SIZE + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_SIZE);
        System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
        return out;
    }

    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // 28 bytes (IV plus tag, from an empty plaintext) is the shortest valid input; anything
        // shorter is rejected before any cipher work.
        if (ciphertext.length < IV_SIZE + TAG_SIZE) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV comes from the first 12 bytes and the rest, the ciphertext with its tag, is
        // decrypted; a wrong key, tag or associated data makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(TAG_SIZE * 8, ciphertext, 0, IV_SIZE));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
    }
}
