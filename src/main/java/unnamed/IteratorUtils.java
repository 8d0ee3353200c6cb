package unnamed;

/**
 * Base of the record-like value classes (IntKey, ElementRect, ...): they hold final fields and
 * give equals, hashCode and a "Name[a=1, b=2]" toString of their own. Also holds the small
 * message-building helpers its callers use.
 */
public abstract class IteratorUtils {
    /** prefix followed by the number, e.g. ("at index ", 3) gives "at index 3". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String indexMessage(int index, String prefix) {
        return prefix + index;
    }

    /** A builder holding "first" + value + "second", for the caller to finish. */
    public static StringBuilder buildMessage(String first, int value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }

    public static String buildMessage(StringBuilder builder, String first, String middle, String last) {
        return builder.append(first).append(middle).append(last).toString();
    }

    public static String concat(StringBuilder builder, String first, String middle, String last) {
        return builder.append(first).append(middle).append(last).toString();
    }

    /** The error for a sequence that should be empty: names the elements the iterator has left. */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator iterator) {
        StringBuilder builder = new StringBuilder("expected no elements but got: <");
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return new IllegalArgumentException(builder.append('>').toString());
    }

    /** The error for a list that should hold no elements: names the element found at index. */
    public static IllegalArgumentException elementError(int index, java.util.List list) {
        return new IllegalArgumentException("unexpected element at " + index + ": " + list.get(index));
    }
}
