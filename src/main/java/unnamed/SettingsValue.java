package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message SettingsProto holds as its settings (getSettings falls back to its default instance).
 */
public final class SettingsValue extends GeneratedMessageLite {
    private static final SettingsValue DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsValue();
        GeneratedMessageLite.registerDefaultInstance(SettingsValue.class, DEFAULT_INSTANCE);
    }

    public static SettingsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
