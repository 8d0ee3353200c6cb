package unnamed;

import java.util.regex.Pattern;

/**
 * Where parsing is within the user data: the path (null inside arrays), whether the value is an
 * array element, and the accumulator of the write.
 */
public final class ParseContext {
    private static final Pattern RESERVED_FIELD = Pattern.compile("^__.*__$");
    public final ParseAccumulator accumulator;
    public final FieldPath path;
    public final boolean arrayElement;
    public final int kind;

    public ParseContext(ParseAccumulator accumulator, FieldPath path, boolean arrayElement, int kind) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
        this.kind = kind;
    }

    /** Set, set with merge and update write the data; query arguments do not. */
    public boolean isWrite() {
        int source = accumulator.source;
        return source == 1 || source == 2 || source == 3;
    }

    public void addToFieldMask(FieldPath fieldPath) {
        accumulator.fieldMask.add(fieldPath);
    }

    public IllegalArgumentException createError(String reason) {
        String where = path == null || path.isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + reason + where);
    }

    public void validateSegment(String segment) {
        if (segment.isEmpty()) {
            throw createError("Document fields must not be empty");
        }
        if (isWrite() && RESERVED_FIELD.matcher(segment).find()) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }
}
