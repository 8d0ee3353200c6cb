package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

import java.util.Objects;

public final class ProfileMessage extends GeneratedMessageBase {
    private static final ProfileMessage DEFAULT_INSTANCE;
    public static final int ZERO = 0;
    private ProfileInfo info;
    private int number;
    private int bitField0;
    private ByteString2 data = ByteString2.EMPTY;
    public static void setInfo(ProfileMessage message, ProfileInfo info) {
message.info = info;
message.bitField0 |= 1;
}

    static {
        ProfileMessage profileMessage = new ProfileMessage();
        DEFAULT_INSTANCE = profileMessage;
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static WrapperCallback newBuilder() {
return (WrapperCallback) DEFAULT_INSTANCE.createBuilder();
}

    public static ProfileMessage parseFrom(ByteString2 data, ExtensionRegistry2 extensionRegistry) throws zzape {
        return (ProfileMessage) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getNumber() {
        return number;
    }

    public final ProfileInfo getInfo() {
        ProfileInfo profileInfo = info;
        return profileInfo == null ? ProfileInfo.defaultInstance() : profileInfo;
    }

    public final ByteString2 getData() {
        return data;
    }
    public static void setData(ProfileMessage message, ByteStringImpl value) {
Objects.requireNonNull(value);
message.data = value;
}

    @Override
    public final Object dynamicMethod(int method) {
        int i2 = method - 1;
        if (i2 == 2) {
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new ProfileMessage();
        }
        if (i2 == 4) {
            return new WrapperCallback(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
