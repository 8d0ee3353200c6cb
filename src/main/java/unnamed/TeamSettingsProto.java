package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

public final class TeamSettingsProto extends GeneratedMessageBase {
    public static final int FIELD_NUMBER_OFFSET = 0;
    private static final TeamSettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private int shape;
    private ConfigMessage2 color;
    private PatternMessage pattern;

    static {
        DEFAULT_INSTANCE = new TeamSettingsProto();
        GeneratedMessageBase.registerDefaultInstance(TeamSettingsProto.class, DEFAULT_INSTANCE);
    }

    public static TeamSettingsProtoBuilder newBuilder() {
        return (TeamSettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TeamSettingsProto parseFrom(ByteString2 byteString2, ExtensionLookup extensions) throws zzape {
        return (TeamSettingsProto) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, byteString2, extensions);
    }

    public final int getShape() {
        return this.shape;
    }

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
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            default: {
                return null;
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
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
        }
    }

    public static void setColor(TeamSettingsProto teamSettingsProto, ConfigMessage2 configMessage2) {
        teamSettingsProto.color = configMessage2;
        teamSettingsProto.bitField |= 1;
    }

    public static void setPattern(TeamSettingsProto teamSettingsProto, PatternMessage patternMessage) {
        teamSettingsProto.pattern = patternMessage;
        teamSettingsProto.bitField |= 2;
    }
}
