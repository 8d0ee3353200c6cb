package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message RecordMessage holds as its first value (getFirstValue falls back to its default instance).
 */
public final class RecordValue extends GeneratedMessageLite {
    private static final RecordValue DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordValue();
        GeneratedMessageLite.registerDefaultInstance(RecordValue.class, DEFAULT_INSTANCE);
    }

    public static RecordValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RecordValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
