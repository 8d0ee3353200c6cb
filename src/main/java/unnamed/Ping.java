package unnamed;

/** A ping frame received on a connection. */
public final class Ping {
}
