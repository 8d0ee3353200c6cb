package unnamed;

/**
 * The transform that sets a field to the server's time at the write.
 */
public final class ServerTimestampTransform {
    public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

    private ServerTimestampTransform() {
    }
}
