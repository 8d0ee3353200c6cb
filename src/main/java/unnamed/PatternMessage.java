package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message TeamSettingsProto holds as its pattern (getPattern falls back to its default instance).
 */
public final class PatternMessage extends BlankMessage {
    private static final PatternMessage DEFAULT_INSTANCE = new PatternMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(PatternMessage.class, DEFAULT_INSTANCE);
    }

    public static PatternMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected BlankMessage newMessage() {
        return new PatternMessage();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
