/*
 * Builds a ProtoValue one kind at a time: every setter goes through set, which writes the case
 * number and its payload together onto the held message, so the last setter called decides the
 * kind.
 */
package unnamed;

/**
 * Builds a ProtoValue; each setter makes the value that kind.
 */
public final class ValueBuilder extends AbstractByteInput {
    public ValueBuilder(ProtoValue instance) {
        super(instance);
    }

    @Override
    protected Object copyOf(Object message) {
        return new ProtoValue((ProtoValue) message);
    }

    /**
     * Calls copyOnWrite before writing, then stores case and payload as a pair; e.g.
     * setIntegerValue(5) then setStringValue("a") leaves case STRING_VALUE holding "a", with the
     * number gone.
     */
    private ProtoValue set(int valueTypeCase, Object value) {
        copyOnWrite();
        ProtoValue message = (ProtoValue) this.instance;
        message.valueTypeCase = valueTypeCase;
        message.value = value;
        return message;
    }

    public final void setNullValue() {
        set(ProtoValue.NULL_VALUE, null);
    }

    public final void setIntegerValue(long value) {
        set(ProtoValue.INTEGER_VALUE, value);
    }

    public final void setStringValue(String value) {
        set(ProtoValue.STRING_VALUE, value);
    }

    public final void setMapValue(MapValueProto value) {
        set(ProtoValue.MAP_VALUE, value);
    }

    public final void setMapValueBuilder(MapValueBuilder builder) {
        set(ProtoValue.MAP_VALUE, builder.build());
    }

    public final void setArrayValueBuilder(ArrayValueBuilder builder) {
        set(ProtoValue.ARRAY_VALUE, builder.build());
    }
}
