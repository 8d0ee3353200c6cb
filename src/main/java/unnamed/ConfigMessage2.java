/*
 * Protobuf-lite message carrying a ConfigMessage submessage, a payload of bytes and an int status.
 * Instances come from a builder or parser made from the one registered default instance. Readers
 * see no nulls: an unset config reads as ConfigMessage's default, and the payload starts empty.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class ConfigMessage2 extends GeneratedMessageLite {
    /**
     * Created and registered once in the static block; builders, parsers and dynamicMethod all
     * start from it.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Bit 0 records that a config was set; setConfig raises it, and nothing shown clears it.
     */
    private int bitField0;
    private ConfigMessage config;
    private ByteString payload;
    private int status;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public ConfigMessage2() {
        // The payload starts as ByteString.EMPTY rather than null, so getPayload never returns
        // null on a fresh message.
        this.payload = ByteString.EMPTY;
    }

    public static void setConfig(ConfigMessage2 message, ConfigMessage config) {
        message.config = config;
        message.bitField0 |= 1;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Unlike setConfig, this setter rejects a null value with NullPointerException before storing
     * it.
     */
    public static void setPayload(ConfigMessage2 message, ByteString payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
    }

    /**
     * Hooks for the protobuf runtime, chosen by the ordinal of MethodToInvoke. Ordinal 0 returns
     * 1, which reports the message as initialized. Ordinals 2 to 6 supply the message info, a new
     * instance, a builder, the default instance and a parser. Ordinal 1 and any others return
     * null.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        // An unset config reads as ConfigMessage's default instance, so callers never get null.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final ByteString getPayload() {
        return this.payload;
    }
}
