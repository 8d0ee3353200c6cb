package unnamed;

public final class ConfigMessage extends GeneratedMessage {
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
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object handleMethod(int type, GeneratedMessage arg2) {
        int nicam = StringUtils.toOrdinal(type);
        if (nicam != 2) {
            if (nicam == 3) {
                return new ConfigMessage();
            }
            if (nicam != 4) {
                return null;
            }
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
        }
        return new RawMessageBuilder(DEFAULT_INSTANCE, "", new Object[]{ 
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
