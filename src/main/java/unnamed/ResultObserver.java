package unnamed;

/** Gets a result on the main thread. */
public interface ResultObserver {
    void onResult(Object result);
}
