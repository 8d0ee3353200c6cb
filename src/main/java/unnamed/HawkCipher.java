package unnamed;

/**
 * The cipher of the app's key-value storage: turns the serialized bytes of a value into the text
 * stored, and back (null when the text cannot be read).
 */
public interface HawkCipher {
    String encrypt(byte[] plainBytes);

    byte[] decrypt(String cipherText);
}
