package unnamed;

/**
 * An HPKE AEAD, as ViewHelpers.createAead builds it.
 */
public interface HpkeAead {
}
