package unnamed;

/** Hash helper: adds the string's hash to the running hash, then multiplies by the factor. */
public final class p72 {
    private p72() {
    }

    public static int i(int hash, int factor, String str) {
        return (hash + str.hashCode()) * factor;
    }
}
