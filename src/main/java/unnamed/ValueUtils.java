/*
 * Turns plain Java values into ProtoValue messages. Scalars go through encode, which picks the
 * case by the input's class: integer-like boxes widen to long and float-like boxes widen to
 * double. Number forms such as int32 and decimal are one-field maps keyed by a reserved name, the
 * same keys ValueTypes looks for when sorting.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.Date;
import java.util.Map;

/**
 * Builds stored values from plain Java values.
 */
public final class ValueUtils {
    /**
     * Shared constants, built once when the class loads: the null value and the string value
     * "__vector__", the tag ValueTypes matches for vectors.
     */
    public static final ProtoValue NULL_VALUE;
    public static final ProtoValue VECTOR_TYPE;

    static {
        ValueBuilder nullValue = ProtoValue.newBuilder();
        nullValue.setNullValue();
        NULL_VALUE = (ProtoValue) nullValue.build();
        VECTOR_TYPE = stringValue("__vector__");
    }

    private ValueUtils() {
    }

    private static ProtoValue stringValue(String value) {
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setStringValue(value);
        return (ProtoValue) builder.build();
    }

    private static ProtoValue integerValue(long value) {
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setIntegerValue(value);
        return (ProtoValue) builder.build();
    }

    /**
     * A map value with one field; putField takes the value first and the key second.
     */
    private static ProtoValue single(String key, ProtoValue value) {
        MapValueBuilder map = MapValueProto.newBuilder();
        map.putField(value, key);
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setMapValueBuilder(map);
        return (ProtoValue) builder.build();
    }

    /**
     * Writes case and payload straight onto a fresh builder's held message and returns that
     * message, without calling build.
     */
    private static ProtoValue of(int valueTypeCase, Object value) {
        ProtoValue message = (ProtoValue) ProtoValue.newBuilder().instance;
        message.valueTypeCase = valueTypeCase;
        message.value = value;
        return message;
    }

    /**
     * Plain bytes (subtype 0).
     */
    public static ProtoValue bytesValue(BinaryData data) {
        return of(ProtoValue.BYTES_VALUE, data.bytes);
    }

    /**
     * Gives {"__int__": <integer>}, which ValueTypes.isInt32Value recognises and sorts with
     * numbers.
     */
    public static ProtoValue int32Value(int value) {
        return single("__int__", integerValue(value));
    }

    /**
     * The decimal stays as its text, keyed __decimal128__.
     */
    public static ProtoValue decimalValue(String value) {
        return single("__decimal128__", stringValue(value));
    }

    /**
     * A reference to a document, by its full resource name
     * "projects/{project}/databases/{database}/documents/{path}".
     */
    public static ProtoValue referenceValue(DocRef ref) {
        // E.g. project demo, database db and key path users/a give
        // "projects/demo/databases/db/documents/users/a".
        DatabaseRef db = (DatabaseRef) ref.store.databaseId;
        return of(ProtoValue.REFERENCE_VALUE, "projects/" + db.projectId + "/databases/" + db.databaseName + "/documents/" + ref.key.path);
    }

    /**
     * A map value holding the given fields.
     */
    public static ProtoValue wrapFields(Map fields) {
        // Fields are added in the map's iteration order.
        MapValueBuilder map = MapValueProto.newBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) fields.entrySet()) {
            map.putField((ProtoValue) entry.getValue(), (String) entry.getKey());
        }
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setMapValueBuilder(map);
        return (ProtoValue) builder.build();
    }

    /**
     * A scalar: boolean, whole number, floating number, string, date, timestamp or geo point;
     * anything else is refused with an IllegalArgumentException.
     */
    public static ProtoValue encode(Object input) {
        if (input instanceof Boolean) {
            return of(ProtoValue.BOOLEAN_VALUE, input);
        }
        if (input instanceof Integer || input instanceof Long || input instanceof Short || input instanceof Byte) {
            // Short and Byte widen to long like Integer, so all whole numbers share INTEGER_VALUE.
            return of(ProtoValue.INTEGER_VALUE, ((Number) input).longValue());
        }
        if (input instanceof Double || input instanceof Float) {
            // Float widens to double, so 0.1f is stored as 0.10000000149011612.
            return of(ProtoValue.DOUBLE_VALUE, ((Number) input).doubleValue());
        }
        // A Character becomes a one-char string.
        if (input instanceof Character || input instanceof String) {
            return of(ProtoValue.STRING_VALUE, input.toString());
        }
        if (input instanceof Date) {
            // floorDiv and floorMod keep nanos in 0..999999999 for dates before 1970: -1500 ms
            // gives seconds -2 and nanos 500000000, while 1234 ms gives 1 and 234000000.
            long millis = ((Date) input).getTime();
            long seconds = Math.floorDiv(millis, 1000L);
            int nanos = (int) Math.floorMod(millis, 1000L) * 1000000;
            return of(ProtoValue.TIMESTAMP_VALUE, Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build());
        }
        if (input instanceof TimestampValue) {
            TimestampValue timestamp = (TimestampValue) input;
            return of(ProtoValue.TIMESTAMP_VALUE, Timestamp.newBuilder().setSeconds(timestamp.seconds).setNanos(timestamp.nanos).build());
        }
        if (input instanceof GeoLocation) {
            GeoLocation point = (GeoLocation) input;
            return of(ProtoValue.GEO_POINT_VALUE, new GeoPointProto(point.latitude, point.longitude));
        }
        // A null input passes no instanceof test and fails here at getClass with a
        // NullPointerException.
        throw new IllegalArgumentException("Unsupported type: " + input.getClass().getName());
    }
}
