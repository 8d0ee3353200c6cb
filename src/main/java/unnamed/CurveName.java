/*
 * Defines four named elliptic-curve constants; each instance only holds its name string, which
 * toString returns unchanged.
 */
package unnamed;

public final class CurveName {
  public static final CurveName P256 = new CurveName("NIST_P256");
  public static final CurveName P384 = new CurveName("NIST_P384");
  public static final CurveName P521 = new CurveName("NIST_P521");
  public static final CurveName X25519 = new CurveName("X25519");
  public final String name;

  public CurveName(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
