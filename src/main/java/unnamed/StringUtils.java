/*
 * Static helpers that append pieces to a StringBuilder or concatenate strings in the order given
 * and return the text, plus int-to-ordinal conversions for an enum carried as its ordinal plus
 * one.
 */
package unnamed;

/**
 * String-building helpers (the pieces are appended in the order given) and the ordinal of an
 * unboxed enum value (carried as its ordinal plus one).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The pieces stay appended to the caller's builder after the returned text is built.
     */
    public static String appendAll(StringBuilder sb, String separator, String last) {
        sb.append(separator);
        sb.append(last);
        return sb.toString();
    }

    public static String appendWithInt(StringBuilder sb, String text, int value) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    /**
     * For example, ("size ", 3, "!") gives "size 3!".
     */
    public static String concatWithInt(String start, int value, String end) {
        return start + value + end;
    }

    public static String concat(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String concat3(String start, String middle, String end) {
        return start + middle + end;
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * A level carried as ordinal plus one: level 1 gives ordinal 0.
     */
    public static int levelOrdinal(int level) {
        return level - 1;
    }

    public static int toOrdinal(int value) {
        return value - 1;
    }

    /**
     * Reads the enum's own ordinal, matching what the int form returns for the same value.
     */
    public static int toOrdinal(Enum<?> value) {
        return value.ordinal();
    }
}
