package unnamed;

import android.os.Bundle;

/**
 * Small static helpers the shrinker gathered in one place: string building and joining, and the
 * helpers of unboxed enums, where an enum value is carried as an int one above its ordinal (so
 * ordinal(v) is v - 1, and two values are the same when the ints are equal).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    // ---- unboxed enums: the int carried is the ordinal plus one ----

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }

    public static int kindOf(int value) {
        return value - 1;
    }

    public static int kindOf(Enum<?> value) {
        return value.ordinal();
    }

    public static int toMethodKind(int value) {
        return value - 1;
    }

    public static int toMethodKind(Enum<?> value) {
        return value.ordinal();
    }

    public static int toMethodIndex(int value) {
        return value - 1;
    }

    public static int toMethodIndex(Enum<?> value) {
        return value.ordinal();
    }

    public static int getMethodType(int value) {
        return value - 1;
    }

    /**
     * Hawk's encryption method (1 highest, 2 medium, 3 none) as the ordinal its builder switches on.
     */
    public static int chooseEncryptionDispatch(int encryptionType) {
        return encryptionType - 1;
    }

    public static boolean isSame(int value, int other) {
        return value == other;
    }

    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static boolean b(int value, int other) {
        return value == other;
    }

    // ---- strings ----

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendLast(StringBuilder sb, String separator, int value) {
        sb.append(separator);
        sb.append(value);
        return sb.toString();
    }

    public static String p(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String concat(String start, Object middle, String end) {
        return start + middle + end;
    }

    public static String concatParts(StringBuilder sb, Object middle, String end) {
        sb.append(middle);
        sb.append(end);
        return sb.toString();
    }

    /**
     * "fromIndex: 5 > toIndex: 3" from ("fromIndex: ", 5, 3, " > toIndex: ").
     */
    public static String k(String first, int firstValue, int secondValue, String second) {
        return first + firstValue + second + secondValue;
    }

    public static String withPrefix(StringBuilder sb, String prefix) {
        return prefix + sb;
    }

    public static String joinWithSeparator(String left, String separator, String right) {
        return left + separator + right;
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The exception of a cast that can never succeed (the shrinker folds such casts into a throw).
     */
    public static ClassCastException j(Object value) {
        return new ClassCastException(value == null ? null : value.getClass().getName());
    }
}
