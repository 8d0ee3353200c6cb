package unnamed;

/**
 * Lifecycle callbacks of a listener tied to a host's start, stop and destroy; each does nothing
 * unless the implementer overrides it.
 */
public interface Marker {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
