package unnamed;

/** Told the status an operation ended with. */
public interface StatusListener {
    void onStatus(Object status);
}
