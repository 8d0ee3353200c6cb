/*
 * Protobuf-lite message holding six int fields, a boolean flag and a string name, which defaults
 * to empty. A single default instance is created and registered when the class loads.
 * dynamicMethod is how the lite runtime asks the message for its schema, new instances, builders
 * and parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitsA;
    private int bitsB;
    private int bitsC;
    private int bitsD;
    private int bitsF;
    private int bitsG;
    private boolean enabled;
    private String name = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke type, Object arg2, Object arg1) {
        // The ordinal picks the result: 2 gives message info, 3 a new empty message, 4 a wrapper
        // around the default, 0 the byte 1, 5 the default instance, 6 a parser, and anything else
        // null.
        int nicam = StringUtils.toOrdinal(type);
        if (nicam != 2) {
            if (nicam == 3) {
                return new ConfigMessage();
            }
            if (nicam != 4) {
                if (nicam == 0) {
                    return (byte) 1;
                }
                if (nicam == 5) {
                    return DEFAULT_INSTANCE;
                }
                return nicam == 6 ? new DefaultInstanceBasedParser(DEFAULT_INSTANCE) : null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ 
                "", 
                "", 
                "", 
                "", 
                "", 
                "", 
                "", 
                ""});
    }
}
