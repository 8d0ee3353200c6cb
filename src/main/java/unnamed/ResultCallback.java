package unnamed;

/** Interface for callbacks */
public interface ResultCallback {

  /**
   * Invokes the callback with the result.
   *
   * @param obj the result to be passed to the callback.
   */
  void onResult(Object obj);
}
