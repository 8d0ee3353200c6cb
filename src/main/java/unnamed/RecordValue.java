package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message RecordMessage holds as its first value (getFirstValue falls back to its default instance).
 */
public final class RecordValue extends BlankMessage {
    private static final RecordValue DEFAULT_INSTANCE = new RecordValue();

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordValue.class, DEFAULT_INSTANCE);
    }

    public static RecordValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected BlankMessage newMessage() {
        return new RecordValue();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
