package unnamed;

/**
 * The transform that sets a field to the server's time at the write.
 */
public final class ServerTimestampTransform {
    public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

    private ServerTimestampTransform() {
    }

    /**
     * The value a base write keeps for the field before the transform: none, since the server's
     * time does not depend on the field's current value.
     */
    public ProtoValue computeBaseValue(ProtoValue current) {
        return null;
    }
}
