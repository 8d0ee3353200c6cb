package unnamed;

/**
 * The HPKE AEADs ViewHelpers.createAead builds.
 */
public enum HpkeAeadId {
    AES_128_GCM,
    AES_256_GCM,
    CHACHA20_POLY1305
}
