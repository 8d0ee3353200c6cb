package unnamed;

/**
 * Told when a service connection is made or suspended.
 */
public interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended(int cause);
}
