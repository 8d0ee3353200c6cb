/*
 * Message class with a version, a number list and four message lists; it registers one shared
 * default instance when the class loads and answers runtime requests in handleMethod.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;

    static {
        ProtoSettings settings = new ProtoSettings();
        DEFAULT_INSTANCE = settings;
        LiteMessage.registerDefaultInstance(ProtoSettings.class, settings);
    }

    private long version;
    private NumberList settings = NumberArrayList.EMPTY;
    private MessageList entries = MessageArrayList.EMPTY;
    /**
     * aliases, extras and hidden all start as the same empty list object as entries.
     */
    private MessageList aliases = entries;
    private MessageList extras = aliases;
    private MessageList hidden = extras;


    @Override
    public final Object handleMethod(int i, LiteMessage message) {
        // ordinalOf maps i first; case 3 gives a fresh empty instance on each call, case 4 wraps
        // the shared default, and any other ordinal returns null.
        switch (StringFormatter.ordinalOf(i)) {
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                ProtoSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageBuilder(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
