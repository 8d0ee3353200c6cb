package unnamed;

/**
 * Protobuf message with a single string field.
 */
public final class TextMessage extends vq7 {
    private String zza = "";

    private static final TextMessage DEFAULT_INSTANCE;

    static {
        TextMessage instance = new TextMessage();
        DEFAULT_INSTANCE = instance;
        vq7.t(TextMessage.class, instance);
    }

    @Override
    public final Object v(int i, vq7 message) {
        switch (StringFormatter.ordinalOf(i)) {
            case 2:
                Object[] fieldNames = {""};
                TextMessage defaultInstance = DEFAULT_INSTANCE;
                return new sr7(defaultInstance, "", fieldNames);
            case 3:
                return new TextMessage();
            case 4:
                return new g95(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
