package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message ProfileMessage holds as its info (getInfo falls back to its default instance).
 */
public final class ProfileInfo extends BlankMessage {
    private static final ProfileInfo DEFAULT_INSTANCE = new ProfileInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileInfo.class, DEFAULT_INSTANCE);
    }

    public static ProfileInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected BlankMessage newMessage() {
        return new ProfileInfo();
    }

    @Override
    protected BlankMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
