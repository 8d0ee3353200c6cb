package unnamed;

/**
 * Marks a field to be set to the time the server receives the write.
 */
public final class ServerTimestampFieldValue extends FieldValueSentinel {
    public static final ServerTimestampFieldValue INSTANCE = new ServerTimestampFieldValue();

    @Override
    public String getMethodName() {
        return "FieldValue.serverTimestamp";
    }
}
