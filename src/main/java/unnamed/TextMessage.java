/*
 * Protobuf-lite message whose dynamicMethod answers runtime requests by ordinal. It returns a
 * status byte, message info, fresh instances, a builder, the shared default instance or a parser.
 * The static block creates the default instance and registers it with GeneratedMessageLite when
 * the class initialises.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf message with a single string field.
 */
public final class TextMessage extends GeneratedMessageLite {
    /**
     * Starts as the empty string rather than null.
     */
    private String zza = "";

    private static final TextMessage DEFAULT_INSTANCE;

    static {
        TextMessage instance = new TextMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object message, Object arg1) {
        switch (StringFormatter.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldNames = {""};
                TextMessage defaultInstance = DEFAULT_INSTANCE;
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldNames);
            case 3:
                // Each call makes a fresh instance, whereas cases 4 to 6 all wrap or return the
                // single DEFAULT_INSTANCE.
                return new TextMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            // Ordinal 1 and any ordinal above 6 land here and get null.
            default:
                return null;
        }
    }
}
