package unnamed;

/**
 * An HPKE key encapsulation mechanism, as ViewHelpers.createKem builds it.
 */
public interface HpkeKem {
}
