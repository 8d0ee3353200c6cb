/*
 * Protocol-buffer lite message with a presence-tracked boolean, enabled, and int, count. A default
 * instance is made and registered when the class loads, and builders, parsers and new instances
 * are all made from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage3 extends GeneratedMessageLite {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 means enabled was set and 2 means count was set. Calling both setters gives
     * 3.
     */
    private int bitField;
    private boolean enabled;
    private int count;

    static {
        SettingsMessage3 settingsMessage = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, settingsMessage);
    }

    public static SourceWrapper newBuilder() {
        return (SourceWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEnabled(boolean enabled) {
        bitField |= 1;
        this.enabled = enabled;
    }

    public final void setCount(int count) {
        bitField |= 2;
        this.count = count;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg1) {
        // Each branch returns a different object for the mapped ordinal: 0 gives the byte 1, 2 the
        // message info, 3 a new instance, 4 a builder, 5 the default instance, 6 a parser. Any
        // other ordinal returns null.
        switch (StringFormatter.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                SettingsMessage3 defaultInstance = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SourceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
