package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A protobuf-lite message that another message holds but whose fields the shrunk schema no longer
 * tells: it answers the runtime with a blank schema, a new message of its own class, the general
 * builder and its default instance.
 */
public abstract class BlankMessage extends GeneratedMessageLite {
    /** A new empty message of this class. */
    protected abstract BlankMessage newMessage();

    /** This class's registered default instance. */
    protected abstract BlankMessage defaultMessage();

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultMessage(), "", new Object[0]);
            case 3:
                return newMessage();
            case 4:
                return new MessageBuilder(defaultMessage());
            case 5:
                return defaultMessage();
            case 6:
                return new DefaultInstanceBasedParser(defaultMessage());
            default:
                return null;
        }
    }
}
