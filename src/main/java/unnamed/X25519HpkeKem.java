package unnamed;

/**
 * The X25519 HPKE KEM; its shared secrets are derived with the given HKDF.
 */
public final class X25519HpkeKem implements HpkeKem {
    public final HkdfHpkeKdf kdf;

    public X25519HpkeKem(HkdfHpkeKdf kdf) {
        this.kdf = kdf;
    }
}
