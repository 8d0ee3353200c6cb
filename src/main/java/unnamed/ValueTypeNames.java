package unnamed;

/**
 * The name of a stored value's kind, by its case number (ProtoValue.getValueTypeCase).
 */
public final class ValueTypeNames {
    private static final String[] NAMES = {"VALUETYPE_NOT_SET", "NULL_VALUE", "BOOLEAN_VALUE", "INTEGER_VALUE",
            "DOUBLE_VALUE", "TIMESTAMP_VALUE", "STRING_VALUE", "BYTES_VALUE", "REFERENCE_VALUE", "GEO_POINT_VALUE",
            "ARRAY_VALUE", "MAP_VALUE"};

    private ValueTypeNames() {
    }

    public static String describe(int valueTypeCase) {
        return valueTypeCase >= 0 && valueTypeCase < NAMES.length ? NAMES[valueTypeCase] : "null";
    }
}
