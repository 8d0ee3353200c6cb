/*
 * Protobuf-lite style message with mode, payload and extension fields plus a bit field, registered
 * with its shared default instance when the class loads. dispatch maps an operation code through
 * StringFormatter.ordinalOf. Depending on the result it returns null, a RawMessageBuilder over the
 * default instance, a fresh empty instance, or a wrapper around the default instance.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage {
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    private int bitField;
    private ExtensionMessage extension_;
    private int mode_;
    private PayloadMessage payload_;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    static {
        // Registering in the static block makes the default instance known as soon as the class is
        // initialized, before any dispatch call can use it.
        GeneratedMessage.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    // Returns the schema, a new instance or a builder depending on the requested operation.
    @Override // unnamed.GeneratedMessage
    public final Object dispatch(int operationType, GeneratedMessage arg) {
        int type = StringFormatter.ordinalOf(operationType);
        switch (type) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", RepeatedEntry.class, "", EnumVerifiers.modeVerifier, ""};
                return new RawMessageBuilder(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
