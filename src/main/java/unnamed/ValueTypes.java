/*
 * Sorts stored values into comparison groups. Plain kinds map straight from their case number. A
 * map value is inspected further, first for a __type__ tag and then for a single reserved key, and
 * counts as a plain map when neither matches.
 */
package unnamed;

import java.util.Map;

/**
 * Classifies stored values. typeOrder gives the sort group of a value: 0 null, 1 min key,
 * 2 boolean, 3 number (integer, double, int32, decimal128), 5 timestamp, 6 request timestamp,
 * 7 server timestamp, 8 string, 9 bytes, 10 reference, 11 object id, 12 geo point, 13 regex,
 * 14 array, 15 vector, 16 map, 17 max key. The special kinds are maps tagged by a reserved key.
 */
public final class ValueTypes {
    private ValueTypes() {
    }

    private static Map fields(ProtoValue value) {
        return value.getMapValue().getFieldsMap();
    }

    /**
     * True only for a map of exactly one entry with that key; {"__int__": 5, "a": 1} fails because
     * its size is 2.
     */
    private static boolean hasOnlyKey(ProtoValue value, String key) {
        Map fields = fields(value);
        return fields.size() == 1 && fields.containsKey(key);
    }

    /**
     * The __type__ entry read as a string, or null when the map has no such entry.
     */
    private static String typeTag(ProtoValue value) {
        ProtoValue tag = (ProtoValue) fields(value).get("__type__");
        return tag == null ? null : tag.getStringValue();
    }

    public static boolean isInt32Value(ProtoValue value) {
        return value.hasMapValue() && hasOnlyKey(value, "__int__");
    }

    public static boolean isDecimal128Value(ProtoValue value) {
        return value.hasMapValue() && hasOnlyKey(value, "__decimal128__");
    }

    public static int typeOrder(ProtoValue value) {
        switch (value.getValueTypeCase()) {
            case ProtoValue.NULL_VALUE:
                return 0;
            case ProtoValue.BOOLEAN_VALUE:
                return 2;
            case ProtoValue.INTEGER_VALUE:
            case ProtoValue.DOUBLE_VALUE:
                return 3;
            case ProtoValue.TIMESTAMP_VALUE:
                return 5;
            case ProtoValue.STRING_VALUE:
                return 8;
            case ProtoValue.BYTES_VALUE:
                return 9;
            case ProtoValue.REFERENCE_VALUE:
                return 10;
            case ProtoValue.GEO_POINT_VALUE:
                return 12;
            case ProtoValue.ARRAY_VALUE:
                return 14;
            // Tag checks come before key checks, so a map tagged server_timestamp sorts as 7
            // whatever other fields it has, while each key check needs the reserved key to be the
            // map's only field.
            case ProtoValue.MAP_VALUE: {
                String tag = typeTag(value);
                if ("server_timestamp".equals(tag)) {
                    return 7;
                }
                if ("__max__".equals(tag) || hasOnlyKey(value, "__max__")) {
                    return 17;
                }
                if ("__vector__".equals(tag)) {
                    return 15;
                }
                if (hasOnlyKey(value, "__min__")) {
                    return 1;
                }
                if (hasOnlyKey(value, "__oid__")) {
                    return 11;
                }
                if (hasOnlyKey(value, "__request_timestamp__")) {
                    return 6;
                }
                if (hasOnlyKey(value, "__binary__")) {
                    return 9;
                }
                if (hasOnlyKey(value, "__regex__")) {
                    return 13;
                }
                // Both number encodings sort with integers and doubles; e.g. {"__decimal128__":
                // "1.5"} gives 3.
                if (isInt32Value(value) || isDecimal128Value(value)) {
                    return 3;
                }
                // Any other map, including an empty one, is an ordinary map.
                return 16;
            }
            default:
                // Reached for an unset case; e.g. case 0 is reported as "VALUETYPE_NOT_SET".
                throw new IllegalArgumentException("Invalid value type: " + ValueTypeNames.describe(value.getValueTypeCase()));
        }
    }
}
