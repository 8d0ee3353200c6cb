package unnamed;

/** Told that loading failed. */
public interface LoadFailureListener {
    void onLoadFailed(Exception e);
}
