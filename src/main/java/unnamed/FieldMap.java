package unnamed;

/**
 * A document's fields as one map value.
 */
public final class FieldMap {
    public ProtoValue value;

    public FieldMap(ProtoValue value) {
        this.value = value;
    }

    /** An empty document. */
    public FieldMap() {
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setMapValue(MapValueProto.getDefaultInstance());
        this.value = (ProtoValue) builder.build();
    }
}
