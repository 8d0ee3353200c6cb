package unnamed;

/** Defines RPC method types. */
public enum MethodType {

  UNARY,

  CLIENT_STREAMING,

  SERVER_STREAMING,

  BIDI_STREAMING,

  /**
   * Used for a method type that matches none of the four kinds above.
   */
  UNKNOWN;
}
