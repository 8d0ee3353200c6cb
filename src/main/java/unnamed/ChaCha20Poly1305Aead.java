package unnamed;

/**
 * The ChaCha20-Poly1305 HPKE AEAD (32-byte keys).
 */
public final class ChaCha20Poly1305Aead implements HpkeAead {
    public final int kind;

    public ChaCha20Poly1305Aead(int kind) {
        this.kind = kind;
    }
}
