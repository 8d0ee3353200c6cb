/*
 * Protobuf-lite message with an int shape and two optional sub-messages, color and pattern. Bits
 * in bitField record which sub-messages were set. Parsing and builders start from the shared
 * DEFAULT_INSTANCE, registered at class load, and the protobuf runtime drives everything else
 * through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TeamSettingsProto extends GeneratedMessageLite {
    public static final int FIELD_NUMBER_OFFSET = 0;
    private static final TeamSettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private int shape;
    private ConfigMessage2 color;
    private PatternMessage pattern;

    static {
        // Registering in the static initializer makes the default instance available to the
        // runtime before any parse or builder call.
        DEFAULT_INSTANCE = new TeamSettingsProto();
        GeneratedMessageLite.registerDefaultInstance(TeamSettingsProto.class, DEFAULT_INSTANCE);
    }

    public static TeamSettingsProtoBuilder newBuilder() {
        return (TeamSettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses using DEFAULT_INSTANCE as the prototype and throws InvalidProtocolBufferException on
     * malformed bytes.
     */
    public static TeamSettingsProto parseFrom(ByteString byteString2, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (TeamSettingsProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString2, extensions);
    }

    public final int getShape() {
        return this.shape;
    }

    /**
     * Never returns null: an unset color yields ConfigMessage2's default instance, and getPattern
     * does the same for pattern.
     */
    public final ConfigMessage2 getColor() {
        ConfigMessage2 configMessage2 = this.color;
        if (configMessage2 == null) {
            return ConfigMessage2.getDefaultInstance();
        }
        return configMessage2;
    }

    public final PatternMessage getPattern() {
        PatternMessage patternMessage = this.pattern;
        if (patternMessage == null) {
            return PatternMessage.getDefaultInstance();
        }
        return patternMessage;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 asks whether the message is initialized, 2 builds
        // message info, 3 creates a mutable instance, 4 a builder, 5 the default instance and 6
        // the parser. Case 0 returning 1 reports every message as initialized, and any other
        // ordinal gets null.
        switch (method.ordinal()) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 6: {
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
            case 3: {
                return new TeamSettingsProto();
            }
            case 4: {
                return new TeamSettingsProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
        }
    }

    public static void setColor(TeamSettingsProto teamSettingsProto, ConfigMessage2 configMessage2) {
        teamSettingsProto.color = configMessage2;
        // Bit 1 marks color as set and bit 2 marks pattern; shape has no presence bit.
        teamSettingsProto.bitField |= 1;
    }

    public static void setPattern(TeamSettingsProto teamSettingsProto, PatternMessage patternMessage) {
        teamSettingsProto.pattern = patternMessage;
        teamSettingsProto.bitField |= 2;
    }
}
