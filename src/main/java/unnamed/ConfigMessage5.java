/*
 * A protobuf-lite message holding a presence bitmask zzb, an int zzd, a title string, an enabled
 * flag and a repeated item list. The has methods test bits 1, 2 and 4 of zzb. dynamicMethod
 * answers the runtime's requests for message info, new instances, builders, the default instance
 * and the parser, all based on the single DEFAULT_INSTANCE set up in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ConfigMessage5 extends GeneratedMessageLite {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info, so they keep their runtime names.
    private int zzb;
    private int zzd;
    private String zze = "";
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();
    private boolean zzf = false;

    static {
        ConfigMessage5 instance = new ConfigMessage5();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, instance);
    }

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemCount() {
        return this.zzg.size();
    }

    public final int getLevel() {
        int level;
        // Maps zzd 0 through 6 to 1 through 7. Any other value falls to 0, which the return turns
        // into 1, so zzd 3 gives 4 while zzd 9 gives 1, the same as zzd 0.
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
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 2 builds message info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser. Ordinal 0 reports the
        // memoized initialized state as 1, and any other ordinal gets null.
        int index = method.ordinal();
        if (index != 2) {
            if (index != 3) {
                if (index == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (index != 5) {
                    if (index != 6) {
                        return index == 0 ? (byte) 1 : null;
                    }
                    return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigMessage5();
        }
        Object[] objArr = {"", "", EnumVerifier.INSTANCE, "", "", ""};
        ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
        return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objArr);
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

    public final Internal.ProtobufList getItemList() {
        return this.zzg;
    }
}
