package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message TeamSettingsProto holds as its pattern (getPattern falls back to its default instance).
 */
public final class PatternMessage extends GeneratedMessageLite {
    private static final PatternMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PatternMessage();
        GeneratedMessageLite.registerDefaultInstance(PatternMessage.class, DEFAULT_INSTANCE);
    }

    public static PatternMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PatternMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
