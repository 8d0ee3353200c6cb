package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message ProfileMessage holds as its info (getInfo falls back to its default instance).
 */
public final class ProfileInfo extends GeneratedMessageLite {
    private static final ProfileInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProfileInfo();
        GeneratedMessageLite.registerDefaultInstance(ProfileInfo.class, DEFAULT_INSTANCE);
    }

    public static ProfileInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProfileInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
