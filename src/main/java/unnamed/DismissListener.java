package unnamed;

/**
 * Told when a tooltip has been hidden and removed.
 */
public interface DismissListener {
    void onHide();
}
