/*
 * Protobuf-lite message with one boolean field, hooked into the runtime through a shared default
 * instance that is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class ProtoMessage extends GeneratedMessageLite {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private boolean flags_;

    static {
        // Registration happens in the static initializer so the runtime can find the default
        // instance before any parse or builder call.
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object defaultInstance, Object arg1) {
        // Dispatches on the operation's ordinal: 0 returns byte 1, 2 the message info, 3 a new
        // instance, 4 a builder, 5 the default instance, 6 a parser, and anything else null.
        int i = StringFormatter.ordinal(methodToInvoke);
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 0) {
                        return (byte) 1;
                    }
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    return i == 6 ? new DefaultInstanceBasedParser(DEFAULT_INSTANCE) : null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
        }
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
    }
}
