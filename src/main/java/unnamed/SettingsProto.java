/*
 * Protobuf-lite message holding a status, an optional SettingsValue tracked by a presence bit, and
 * a token. Its default instance is registered at class load, and dynamicMethod serves the runtime
 * its schema, instances, builder and parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Objects;

public final class SettingsProto extends GeneratedMessageLite {
    public static final int DEFAULT_VALUE = 0;
    private static final SettingsProto DEFAULT_INSTANCE;
    /**
     * Bit 0 marks settings as present; setSettings sets it and nothing here clears it.
     */
    private int bitField0;
    private int status;
    private SettingsValue settings;
    /**
     * Starts as ByteString.EMPTY, so an unset token reads as empty bytes rather than null.
     */
    private ByteString token = ByteString.EMPTY;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (SettingsProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SettingsValue getSettings() {
        SettingsValue current = this.settings;
        // An unset submessage reads as SettingsValue's default instance, so callers can chain
        // getters without a null check.
        return current == null ? SettingsValue.getDefaultInstance() : current;
    }

    public final ByteString getToken() {
        return this.token;
    }

    public final void setSettings(SettingsValue value) {
        // The presence bit is set even for a null value, and getSettings then returns the default
        // instance.
        this.settings = value;
        this.bitField0 |= 1;
    }

    public final void setToken(ByteString value) {
        // Rejects null with NullPointerException before any change.
        Objects.requireNonNull(value);
        this.token = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg1) {
        // Cases are chosen by the index StringFormatter.ordinal returns: 0 gives 1 as the memoized
        // initialization value; 3 to 6 give a new message, a builder, the shared default and a
        // parser; other indexes give null.
        switch (StringFormatter.ordinal(method)) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objArr = {"", "", "", ""};
                SettingsProto settingsProto = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(settingsProto, "", objArr);
            }
            case 3: return new SettingsProto();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default: return null;
        }
    }

    public final int getStatus() {
        return this.status;
    }
}
