package unnamed;

public final class SettingsMessage extends GeneratedMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        SettingsMessage partialFrom = (SettingsMessage) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage instance) {
        int methodVal = StringFormatter.kindOf(method);
        if (methodVal == 2) {
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageBuilder(defaultInstance, "\u0000\u0000", null);
        }

        if (methodVal != 3) {
            if (methodVal != 4) {
                return null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }

        return new SettingsMessage();
    }
}
