/*
 * Named digest algorithm constants; each holds only its name, which toString returns. equals is
 * not overridden, so instances compare by identity, and a new instance never equals a constant.
 */
package unnamed;

public final class DigestAlgorithm {
    public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");
    public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");
    public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
    public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
    public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");
    public final String name;

    public DigestAlgorithm(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return name;
    }
}
