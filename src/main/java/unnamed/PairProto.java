package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

public final class PairProto extends GeneratedMessageBase {
    private static final PairProto DEFAULT_INSTANCE = new PairProto();
    private int firstValue;
    private int secondValue;

    static {
        k(PairProto.class, DEFAULT_INSTANCE);
    }

    public static xj8 newBuilder() {
        return (xj8) DEFAULT_INSTANCE.q();
    }

    public static PairProto parseFrom(ByteString2 bytes, xs4 registry) throws zzape {
        return (PairProto) t(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setFirstValue(PairProto pair, int value) {
        pair.firstValue = value;
    }

    @Override
    public final Object p(int i) {
        switch (i - 1) {
            case 1: return null;
            case 2: {
                Object[] objArr = {"", ""};
                PairProto pair = DEFAULT_INSTANCE;
                return new iv4(pair, "", objArr);
            }
            case 3: return new PairProto();
            case 4: return new xj8(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public final int getSecondValue() {
        return this.secondValue;
    }
}
