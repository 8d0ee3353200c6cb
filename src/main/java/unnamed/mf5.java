package unnamed;

/**
 * Tink internal (shrunk name): a keyset handle; h() makes the handle of a keyset.
 */
public final class mf5 {
    public final da4 keyset;

    private mf5(da4 keyset) {
        this.keyset = keyset;
    }

    public static mf5 h(da4 keyset) {
        if (keyset == null) {
            throw new NullPointerException("keyset");
        }
        return new mf5(keyset);
    }
}
