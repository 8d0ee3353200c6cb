package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message SettingsMessage2 holds as its detail (set by setDetail).
 */
public final class SettingsDetail extends GeneratedMessageLite {
    private static final SettingsDetail DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsDetail();
        GeneratedMessageLite.registerDefaultInstance(SettingsDetail.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsDetail();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
