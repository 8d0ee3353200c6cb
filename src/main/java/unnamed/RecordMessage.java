package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

import java.util.Objects;

public final class RecordMessage extends GeneratedMessageBase {

    private static final RecordMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private RecordValue firstValue;
    private ByteString2 firstBytes;
    private ByteString2 secondBytes;

    static {
        RecordMessage record = new RecordMessage();
        DEFAULT_INSTANCE = record;
        GeneratedMessageBase.registerDefaultInstance(RecordMessage.class, record);
    }

    public RecordMessage() {
        this.firstBytes = ByteString2.EMPTY;
        this.secondBytes = ByteString2.EMPTY;
    }

    public static void setFirstValue(RecordMessage message, RecordValue value) {
        message.firstValue = value;
        message.bitField |= 1;
    }

    public static void clearCount(RecordMessage message) {
        message.count = 0;
    }

    public static void setFirstBytes(RecordMessage message, ByteString2 value) {
        Objects.requireNonNull(value);
        message.firstBytes = value;
    }

    public static void setSecondBytes(RecordMessage message, ByteString2 value) {
        Objects.requireNonNull(value);
        message.secondBytes = value;
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessage parseFrom(ByteString2 data, ExtensionTable registry) throws zzape {
        return (RecordMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final ByteString2 getSecondBytes() {
        return this.secondBytes;
    }

    @Override
    public final Object dispatch(int mode) {
        switch (mode - 1) {
            case 2:
                Object[] objects = {
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final RecordValue getFirstValue() {
        RecordValue inst = this.firstValue;
        if (inst == null) {
            inst = RecordValue.getDefaultInstance();
        }
        return inst;
    }

    public final ByteString2 getFirstBytes() {
        return this.firstBytes;
    }

    static {
        VERSION_FIELD = 0;
    }

    public static final int VERSION_FIELD;
}
