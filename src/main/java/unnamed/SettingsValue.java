package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message SettingsProto holds as its settings (getSettings falls back to its default instance).
 */
public final class SettingsValue extends BlankMessage {
    private static final SettingsValue DEFAULT_INSTANCE = new SettingsValue();

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsValue.class, DEFAULT_INSTANCE);
    }

    public static SettingsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected BlankMessage newMessage() {
        return new SettingsValue();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
