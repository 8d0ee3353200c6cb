/*
 * Message type with two int fields read through EnumHelper. It answers the runtime's generic
 * requests through dynamicMethod and registers its default instance at class load.
 */
package unnamed;

public final class LiteMessage2 extends LiteMessage {
    private static final LiteMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private int mode;
    private int state;

    static {
        LiteMessage2 liteMessage2 = new LiteMessage2();
        DEFAULT_INSTANCE = liteMessage2;
        LiteMessage.registerDefault(LiteMessage2.class, liteMessage2);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request codes are shifted by one: 3 yields the layout description, 4 a new message, 5 a
        // wrapper around the default, 6 the default itself and 7 the registered default. Any other
        // code returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                FieldType fieldType = FieldType.DEFAULT;
                objArr[2] = fieldType;
                objArr[3] = "";
                objArr[4] = fieldType;
                return new MessageLayout(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LiteMessage2();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.getDefaultInstance(LiteMessage2.class);
            default:
                return null;
        }
    }

    public final int getMode() {
        int value = EnumHelper.fromNumber(this.mode);
        // When fromNumber yields 0, 1 is returned instead, so this getter and getState never
        // return 0.
        return value == 0 ? 1 : value;
    }

    public final int getState() {
        int value = EnumHelper.fromNumber(this.state);
        return value == 0 ? 1 : value;
    }
}
