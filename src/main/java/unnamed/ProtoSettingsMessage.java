package unnamed;

public final class ProtoSettingsMessage extends ProtoLiteMessage {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField;
    private boolean hasFlagC;
    private boolean hasFlagB;
    private boolean hasFlagD;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage protoMessage) {
        int kind = StringFormatter.toMethodIndex(method);
        if (kind == 2) {
            Object[] objects = {"", "", "", ""};
            return new RawMessageBuilder(DEFAULT_INSTANCE, "", objects);
        } else if (kind == 3) {
            return new ProtoSettingsMessage();
        } else {
            if (kind != 4) {
                return null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
    }
}
