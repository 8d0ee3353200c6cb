/*
 * A protobuf-lite message holding a status, an optional nested ConfigMessage and two byte strings.
 * Parsing, builder creation and the runtime's per-kind queries all go through GeneratedMessageLite
 * using the shared DEFAULT_INSTANCE, which the static block creates and registers when the class
 * loads. Presence of the config is tracked in bitField, while the byte fields have no presence bit
 * and simply default to empty.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class ProtoConfig2 extends GeneratedMessageLite {
    private int bitField;
    private int status;
    /**
     * Stays null until set; getConfig returns ConfigMessage's default instance instead of null.
     */
    private ConfigMessage config;
    private ByteString primaryBytes;
    private ByteString secondaryBytes;
    private static final ProtoConfig2 DEFAULT_INSTANCE;
    public static final int UNUSED_TAG = 0;

    public ProtoConfig2() {
        // Byte fields start as ByteString.EMPTY and their setters reject null, so their getters
        // return EMPTY rather than null when unset.
        this.primaryBytes = ByteString.EMPTY;
        this.secondaryBytes = ByteString.EMPTY;
    }

    public ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public ByteString getPrimaryBytes() {
        return this.primaryBytes;
    }

    public void setConfig(ConfigMessage config) {
        this.config = config;
        // Bit 1 marks the config as present; the bit is set even when the argument is null and
        // nothing here clears it.
        this.bitField |= 1;
    }

    public void setPrimaryBytes(ByteString primaryBytes) {
        Objects.requireNonNull(primaryBytes);
        this.primaryBytes = primaryBytes;
    }

    public ByteString getSecondaryBytes() {
        return this.secondaryBytes;
    }

    public void setSecondaryBytes(ByteString secondaryBytes) {
        Objects.requireNonNull(secondaryBytes);
        this.secondaryBytes = secondaryBytes;
    }

    public int getStatus() {
        return this.status;
    }

    public static ProtoConfig2 parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (ProtoConfig2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ProxyBuilderImpl newBuilder() {
        return (ProxyBuilderImpl)DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodId,
            Object instance,
            Object arg1
    ) {
        // The kind number comes from StringFormatter.toMethodKind: 0 answers with byte 1, 2 with
        // the message info, 3 a new empty message, 4 a builder, 5 the default instance and 6 a
        // parser, while any other kind yields null.
        switch(StringFormatter.toMethodKind(methodId)) {
        case 0:
            return (byte) 1;
        case 2:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        case 3:
            return new ProtoConfig2();
        case 4:
            return new ProxyBuilderImpl(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        default:
            return null;
        }
    }

    public static ProtoConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    static {
        // Must run before parseFrom or newBuilder, both of which start from DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new ProtoConfig2();
        GeneratedMessageLite.registerDefaultInstance(ProtoConfig2.class, DEFAULT_INSTANCE);
    }
}
