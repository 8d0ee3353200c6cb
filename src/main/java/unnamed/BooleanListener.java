package unnamed;

/**
 * Notified when a boolean state changes.
 */
public interface BooleanListener {
    void onChanged(boolean state);
}
