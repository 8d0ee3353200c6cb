/*
 * Holds one document value as a case number plus an untyped payload. Each typed getter checks the
 * case before casting and otherwise returns that type's default: false, 0, an empty string or
 * bytes, or the default timestamp, point, array or map. Reading a case that is not set therefore
 * gives the default rather than failing. Values are filled through the ValueBuilder from
 * newBuilder, or by setBytesValue, which write case and payload together.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

/**
 * A stored document value: exactly one of null, boolean, integer, double, timestamp, string,
 * bytes, reference, geo point, array or map. getValueTypeCase tells which, as the case number
 * plus one in that order (1 null ... 11 map; 0 when unset).
 */
public final class ProtoValue {
    public static final int NULL_VALUE = 1;
    public static final int BOOLEAN_VALUE = 2;
    public static final int INTEGER_VALUE = 3;
    public static final int DOUBLE_VALUE = 4;
    public static final int TIMESTAMP_VALUE = 5;
    public static final int STRING_VALUE = 6;
    public static final int BYTES_VALUE = 7;
    public static final int REFERENCE_VALUE = 8;
    public static final int GEO_POINT_VALUE = 9;
    public static final int ARRAY_VALUE = 10;
    public static final int MAP_VALUE = 11;

    /**
     * The case constant of the held value, 0 until one is set; it decides which cast of value the
     * getters make.
     */
    int valueTypeCase;
    /**
     * The payload, typed by the case: Boolean, Long, Double, Timestamp, String for string and
     * reference, ByteString, GeoPointProto, ArrayValueProto or MapValueProto.
     */
    Object value;

    ProtoValue() {
    }

    /**
     * Copies the case and the payload reference, so both instances point at the same payload
     * object.
     */
    ProtoValue(ProtoValue other) {
        this.valueTypeCase = other.valueTypeCase;
        this.value = other.value;
    }

    public static ValueBuilder newBuilder() {
        return new ValueBuilder(new ProtoValue());
    }

    /**
     * Sets case and payload together, replacing whatever value of another case was held before.
     */
    public static void setBytesValue(ProtoValue message, ByteString bytes) {
        message.valueTypeCase = BYTES_VALUE;
        message.value = bytes;
    }

    public final int getValueTypeCase() {
        return this.valueTypeCase;
    }

    public final boolean isIntegerValue() {
        return this.valueTypeCase == INTEGER_VALUE;
    }

    public final boolean hasMapValue() {
        return this.valueTypeCase == MAP_VALUE;
    }

    /**
     * The && short-circuits, so the cast runs only when the case is BOOLEAN_VALUE; otherwise the
     * result is false.
     */
    public final boolean getBooleanValue() {
        return this.valueTypeCase == BOOLEAN_VALUE && (Boolean) this.value;
    }

    /**
     * There is no conversion between cases: a value holding the double 2.5 gives 0 here, not 2.
     */
    public final long getIntegerValue() {
        return this.valueTypeCase == INTEGER_VALUE ? (Long) this.value : 0L;
    }

    public final double getDoubleValue() {
        return this.valueTypeCase == DOUBLE_VALUE ? (Double) this.value : 0.0d;
    }

    public final Timestamp getTimestampValue() {
        return this.valueTypeCase == TIMESTAMP_VALUE ? (Timestamp) this.value : Timestamp.getDefaultInstance();
    }

    public final String getStringValue() {
        return this.valueTypeCase == STRING_VALUE ? (String) this.value : "";
    }

    public final ByteString getBytesValue() {
        return this.valueTypeCase == BYTES_VALUE ? (ByteString) this.value : ByteString.EMPTY;
    }

    public final String getReferenceValue() {
        return this.valueTypeCase == REFERENCE_VALUE ? (String) this.value : "";
    }

    public final GeoPointProto getGeoPointValue() {
        return this.valueTypeCase == GEO_POINT_VALUE ? (GeoPointProto) this.value : GeoPointProto.DEFAULT;
    }

    public final ArrayValueProto getArrayValue() {
        return this.valueTypeCase == ARRAY_VALUE ? (ArrayValueProto) this.value : ArrayValueProto.DEFAULT;
    }

    public final MapValueProto getMapValue() {
        return this.valueTypeCase == MAP_VALUE ? (MapValueProto) this.value : MapValueProto.getDefaultInstance();
    }
}
