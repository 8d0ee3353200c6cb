/*
 * Protobuf-lite message of two int fields whose default instance is registered at class load. The
 * runtime calls dynamicMethod to get its schema, new instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;


public final class PairProto extends GeneratedMessageLite {
    private static final PairProto DEFAULT_INSTANCE = new PairProto();
    private int firstValue;
    private int secondValue;

    static {
        registerDefaultInstance(PairProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PairProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (PairProto) parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Static setter that writes straight into the given message; only the first field has one
     * here.
     */
    public static void setFirstValue(PairProto pair, int value) {
        pair.firstValue = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke. 0 asks for memoized initialization
        // and gets 1 (initialized, no required fields); 1 sets it and is ignored; 2 builds the
        // message info; 3 to 6 give a new message, a builder, the shared default and a parser
        // built on it.
        switch (i.ordinal()) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objArr = {"", ""};
                PairProto pair = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(pair, "", objArr);
            }
            case 3: return new PairProto();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default: return null;
        }
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public final int getSecondValue() {
        return this.secondValue;
    }
}
