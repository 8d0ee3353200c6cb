package unnamed;

public final class ProtoMessage extends vq7 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private boolean flags_;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        vq7.registerDefault(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object v(int methodToInvoke, vq7 defaultInstance) {
        int i = StringFormatter.ordinal(methodToInvoke);
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    return null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
        }
        return new RawMessageBuilder(DEFAULT_INSTANCE, "", new Object[]{""});
    }
}
