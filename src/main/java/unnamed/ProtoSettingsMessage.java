/*
 * Protobuf-lite message with a bit field and three boolean fields. It answers the runtime's
 * reflective requests through dynamicMethod, using one shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettingsMessage extends GeneratedMessageLite {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField;
    private boolean hasFlagC;
    private boolean hasFlagB;
    private boolean hasFlagD;

    static {
        // Registering the default instance lets the protobuf runtime find it from the class.
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object protoMessage, Object arg1) {
        // Index mapping: 0 returns byte 1, 2 builds message info, 3 creates a fresh instance, 4
        // wraps the default instance, 5 returns it, 6 builds a parser from it, and any other index
        // returns null.
        int kind = StringFormatter.toMethodIndex(method);
        if (kind == 2) {
            Object[] objects = {"", "", "", ""};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (kind == 3) {
            return new ProtoSettingsMessage();
        } else {
            if (kind != 4) {
                if (kind == 0) {
                    return (byte) 1;
                }
                if (kind == 5) {
                    return DEFAULT_INSTANCE;
                }
                return kind == 6 ? new DefaultInstanceBasedParser(DEFAULT_INSTANCE) : null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
    }
}
