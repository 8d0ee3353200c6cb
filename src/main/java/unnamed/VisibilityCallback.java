package unnamed;

/** Told when a view's visibility changed. */
public interface VisibilityCallback {
    void onVisibilityChanged(int visibility);
}
