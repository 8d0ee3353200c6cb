package unnamed;

/** Told each new App Check token (or the error met instead). */
public interface TokenListener {
    void onTokenChanged(InitResult result);
}
