package unnamed;

/**
 * How an AES-GCM-SIV key marks its ciphertexts: a Tink prefix with the key id, the legacy prefix,
 * or none.
 */
public enum SivVariant {
    PREFIXED,
    LEGACY_PREFIXED,
    NONE
}
