/*
 * Callback interface whose three lifecycle hooks all default to no-ops, with a shared NoOpListener
 * constant.
 */
package unnamed;

public interface EventCallbacks {
    public static final NoOpListener NO_OP = new NoOpListener();

    default void onStarted() {
    }

    default void onStopped() {
    }

    default void onCompleted() {
    }
}
