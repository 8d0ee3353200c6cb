package unnamed;

public final class ConfigMessage5 extends LiteMessage {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info, so they keep their runtime names.
    private int zzb;
    private int zzd;
    private String zze = "";
    private MessageList zzg = MessageArrayList.EMPTY;
    private boolean zzf = false;

    static {
        ConfigMessage5 instance = new ConfigMessage5();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ConfigMessage5.class, instance);
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemCount() {
        return this.zzg.size();
    }

    public final int getLevel() {
        int level;
        switch (this.zzd) {
            case 0:
                level = 1;
                break;
            case 1:
                level = 2;
                break;
            case 2:
                level = 3;
                break;
            case 3:
                level = 4;
                break;
            case 4:
                level = 5;
                break;
            case 5:
                level = 6;
                break;
            case 6:
                level = 7;
                break;
            default:
                level = 0;
                break;
        }
        return level == 0 ? 1 : level;
    }

    @Override
    public final Object dynamicMethod(int method) {
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index == 4) {
                    return new ConfigMessage5Builder(DEFAULT_INSTANCE);
                }
                if (index != 5) {
                    if (index != 6) {
                        return null;
                    }
                    return LiteMessage.createParser(ConfigMessage5.class);
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigMessage5();
        }
        Object[] objArr = {"", "", EnumVerifier.INSTANCE, "", "", ""};
        ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }

    public final boolean hasCode() {
        return (this.zzb & 1) != 0;
    }

    public final boolean hasTitle() {
        return (this.zzb & 2) != 0;
    }

    public final String getTitle() {
        return this.zze;
    }

    public final boolean hasEnabled() {
        return (this.zzb & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.zzf;
    }

    public final MessageList getItemList() {
        return this.zzg;
    }
}
