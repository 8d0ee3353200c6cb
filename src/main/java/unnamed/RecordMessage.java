/*
 * Protobuf lite message with a count, an optional RecordValue and two byte fields. The static
 * setters change a message in place, and dynamicMethod is the hook the protobuf runtime calls to
 * build, describe and parse it. A single default instance, registered when the class loads, backs
 * newBuilder, getDefaultInstance and parseFrom.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class RecordMessage extends GeneratedMessageLite {

    private static final RecordMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private RecordValue firstValue;
    private ByteString firstBytes;
    private ByteString secondBytes;

    static {
        RecordMessage record = new RecordMessage();
        DEFAULT_INSTANCE = record;
        // Registration lets the runtime find the default instance by its class.
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, record);
    }

    public RecordMessage() {
        this.firstBytes = ByteString.EMPTY;
        this.secondBytes = ByteString.EMPTY;
    }

    public static void setFirstValue(RecordMessage message, RecordValue value) {
        message.firstValue = value;
        // Bit 1 marks firstValue as present; the byte setters and clearCount change no presence
        // bits.
        message.bitField |= 1;
    }

    public static void clearCount(RecordMessage message) {
        message.count = 0;
    }

    public static void setFirstBytes(RecordMessage message, ByteString value) {
        // Null is rejected here, and the fields start as EMPTY, so the byte getters never return
        // null.
        Objects.requireNonNull(value);
        message.firstBytes = value;
    }

    public static void setSecondBytes(RecordMessage message, ByteString value) {
        Objects.requireNonNull(value);
        message.secondBytes = value;
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (RecordMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final ByteString getSecondBytes() {
        return this.secondBytes;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke mode, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 asks for the memoized initialization state and gets 1,
        // meaning initialized; 2 gets schema info; 3 a new mutable message; 4 a builder; 5 the
        // default instance; 6 a parser. Other ordinals, including 1, return null.
        switch (mode.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                    "",
                    "",
                    "",
                    "",
                    ""
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final RecordValue getFirstValue() {
        RecordValue inst = this.firstValue;
        // An unset firstValue reads as RecordValue's default instance instead of null.
        if (inst == null) {
            inst = RecordValue.getDefaultInstance();
        }
        return inst;
    }

    public final ByteString getFirstBytes() {
        return this.firstBytes;
    }

    static {
        VERSION_FIELD = 0;
    }

    public static final int VERSION_FIELD;
}
