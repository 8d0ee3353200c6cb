/*
 * Keeps one shared empty instance, registered with the protobuf runtime when the class loads.
 * newMessage builds fresh instances, while defaultMessage always returns that shared one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message SettingsMessage2 holds as its detail (set by setDetail).
 */
public final class SettingsDetail extends BlankMessage {
    private static final SettingsDetail DEFAULT_INSTANCE = new SettingsDetail();

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsDetail.class, DEFAULT_INSTANCE);
    }

    @Override
    protected BlankMessage newMessage() {
        return new SettingsDetail();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
