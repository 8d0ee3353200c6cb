package unnamed;

/** Callback receiving two byte arrays. */
public interface BytePairCallback {

  /** Invoked when the byte array pair is available */
  void onBytes(byte[] a, byte[] b);
}
