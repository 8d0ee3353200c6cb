package unnamed;

import java.util.Objects;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage config;
    private ByteString2 payload;
    private int status;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessageBase.k(ConfigMessage2.class, configMessage2);
    }

    public ConfigMessage2() {
        this.payload = ByteString2.b;
    }

    public static void setConfig(ConfigMessage2 message, ConfigMessage config) {
        message.config = config;
        message.bitField0 |= 1;
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.q();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(ConfigMessage2 message, LiteralBytes payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object p(int i) {
        switch (i - 1) {
            case 2:
                return new iv4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.w() : configMessage;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }
}
