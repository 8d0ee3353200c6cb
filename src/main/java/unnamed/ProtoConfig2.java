package unnamed;

import java.util.Objects;

public final class ProtoConfig2 extends GeneratedMessage {
    private int bitField;
    private int status;
    private ConfigMessage config;
    private CodedInputStream primaryBytes;
    private CodedInputStream secondaryBytes;
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    public static final int UNUSED_TAG = 0;

    public ProtoConfig2() {
        this.primaryBytes = CodedInputStream.EMPTY;
        this.secondaryBytes = CodedInputStream.EMPTY;
    }

    public ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public CodedInputStream getPrimaryBytes() {
        return this.primaryBytes;
    }

    public void setConfig(ConfigMessage config) {
        this.config = config;
        this.bitField |= 1;
    }

    public void setPrimaryBytes(CodedInputStream primaryBytes) {
        Objects.requireNonNull(primaryBytes);
        this.primaryBytes = primaryBytes;
    }

    public CodedInputStream getSecondaryBytes() {
        return this.secondaryBytes;
    }

    public void setSecondaryBytes(CodedInputStream secondaryBytes) {
        Objects.requireNonNull(secondaryBytes);
        this.secondaryBytes = secondaryBytes;
    }

    public int getStatus() {
        return this.status;
    }

    public static ProtoConfig2 parseFrom(CodedInputStream data, ExtensionRegistryLite registry) {
        return (ProtoConfig2)GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProxyBuilderImpl newBuilder() {
        return (ProxyBuilderImpl)DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public Object dynamicMethod(
            int methodId,
            GeneratedMessage instance
    ) {
        switch(StringFormatter.toMethodKind(methodId)) {
        case 2:
            return new RawMessageBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        case 3:
            return new ProtoConfig2();
        case 4:
            return new ProxyBuilderImpl(DEFAULT_INSTANCE);
        default:
            return null;
        }
    }

    public static ProtoConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    static {
        DEFAULT_INSTANCE = new ProtoConfig2();
        GeneratedMessage.registerDefaultInstance(ProtoConfig2.class, DEFAULT_INSTANCE);
    }
}
