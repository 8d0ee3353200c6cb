package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        SettingsMessage partialFrom = (SettingsMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object instance, Object arg1) {
        int methodVal = StringFormatter.kindOf(method);
        if (methodVal == 2) {
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0000", null);
        }

        if (methodVal != 3) {
            if (methodVal != 4) {
                if (methodVal == 0) {
                    return (byte) 1;
                }
                if (methodVal == 5) {
                    return DEFAULT_INSTANCE;
                }
                return methodVal == 6 ? new DefaultInstanceBasedParser(DEFAULT_INSTANCE) : null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }

        return new SettingsMessage();
    }
}
