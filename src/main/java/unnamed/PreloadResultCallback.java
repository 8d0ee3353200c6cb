package unnamed;

/** Receives a preload's result (null when the listener was cleared), its close and its completion. */
public interface PreloadResultCallback {
    void deliverResult(Object result);

    void close();

    void complete();
}
