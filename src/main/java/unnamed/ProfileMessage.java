/*
 * Protocol buffer lite message with an info submessage, an int number and a bytes data field. A
 * default instance is created and registered with the lite runtime when the class loads. The
 * runtime calls dynamicMethod to get that instance, new instances, builders, a parser and message
 * info. Fields are changed only through the static setters, which write to the given instance
 * directly.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class ProfileMessage extends GeneratedMessageLite {
    private static final ProfileMessage DEFAULT_INSTANCE;
    public static final int ZERO = 0;
    private ProfileInfo info;
    private int number;
    /**
     * Bit 0 records that info was set; setInfo sets it.
     */
    private int bitField0;
    private ByteString data = ByteString.EMPTY;
    public static void setInfo(ProfileMessage message, ProfileInfo info) {
message.info = info;
message.bitField0 |= 1;
}

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static WrapperCallback newBuilder() {
return (WrapperCallback) DEFAULT_INSTANCE.createBuilder();
}

    public static ProfileMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProfileMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getNumber() {
        return number;
    }

    public final ProfileInfo getInfo() {
        ProfileInfo profileInfo = info;
        // getInfo never returns null: an unset field reads as ProfileInfo's default instance.
        return profileInfo == null ? ProfileInfo.defaultInstance() : profileInfo;
    }

    public final ByteString getData() {
        return data;
    }
    public static void setData(ProfileMessage message, ByteString value) {
// A null value throws NullPointerException; data has no presence bit and starts as the empty
// ByteString.
Objects.requireNonNull(value);
message.data = value;
}

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The branches follow the lite runtime's MethodToInvoke order: 0 reports the message as
        // initialized, 2 builds message info, 3 makes a new instance, 4 a builder, 5 returns the
        // default instance and 6 a parser.
        int i2 = method.ordinal();
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ProfileMessage();
        }
        if (i2 == 4) {
            return new WrapperCallback(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (i2 == 0) {
                return (byte) 1;
            }
            // Ordinal 1 and any ordinal not listed above fall through to null.
            return i2 == 6 ? new DefaultInstanceBasedParser(DEFAULT_INSTANCE) : null;
        }
        return DEFAULT_INSTANCE;
    }
}
