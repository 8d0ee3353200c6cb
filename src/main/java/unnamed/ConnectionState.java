package unnamed;

/** Where a ConnectionHolder's connection stands; a new holder starts INITIAL. */
public enum ConnectionState {
    INITIAL
}
