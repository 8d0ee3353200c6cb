package unnamed;

/**
 * The HPKE key derivation functions ViewHelpers.getHmacParams maps to HMAC algorithms.
 */
public enum HpkeKdfId {
    HKDF_SHA256,
    HKDF_SHA384,
    HKDF_SHA512
}
