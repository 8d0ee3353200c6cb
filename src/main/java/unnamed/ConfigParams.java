package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message ConfigProto holds as its config (getConfig falls back to its default instance).
 */
public final class ConfigParams extends BlankMessage {
    private static final ConfigParams DEFAULT_INSTANCE = new ConfigParams();

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigParams.class, DEFAULT_INSTANCE);
    }

    public static ConfigParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected BlankMessage newMessage() {
        return new ConfigParams();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
