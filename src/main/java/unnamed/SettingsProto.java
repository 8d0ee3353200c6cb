package unnamed;

import java.util.Objects;

public final class SettingsProto extends vq7 {
    public static final int DEFAULT_VALUE = 0;
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private int status;
    private dk7 settings;
    private eq7 token = eq7.b;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        vq7.t(SettingsProto.class, settingsProto);
    }

    public static SettingsProto parseFrom(eq7 bytes, mq7 registry) {
        return (SettingsProto) vq7.m(DEFAULT_INSTANCE, bytes, registry);
    }

    public static vj7 newBuilder() {
        return (vj7) DEFAULT_INSTANCE.p();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final dk7 getSettings() {
        dk7 current = this.settings;
        return current == null ? dk7.C() : current;
    }

    public final eq7 getToken() {
        return this.token;
    }

    public final void setSettings(dk7 value) {
        this.settings = value;
        this.bitField0 |= 1;
    }

    public final void setToken(eq7 value) {
        Objects.requireNonNull(value);
        this.token = value;
    }

    @Override
    public final Object v(int method, vq7 arg) {
        switch (StringFormatter.ordinal(method)) {
            case 1: return null;
            case 2: {
                Object[] objArr = {"", "", "", ""};
                SettingsProto settingsProto = DEFAULT_INSTANCE;
                return new sr7(settingsProto, "", objArr);
            }
            case 3: return new SettingsProto();
            case 4: return new vj7(DEFAULT_INSTANCE);
            default: return null;
        }
    }

    public final int getStatus() {
        return this.status;
    }
}
