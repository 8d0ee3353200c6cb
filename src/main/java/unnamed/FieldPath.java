package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A dot-separated path to a field inside a document ("address.city"). Segments that are not plain
 * identifiers are written between backticks, with backslash escapes, in the server format.
 */
public final class FieldPath extends PathSegments {
    public static final FieldPath EMPTY = new FieldPath(Collections.emptyList());
    private static final Pattern PLAIN_SEGMENT = Pattern.compile("^[_a-zA-Z][_a-zA-Z0-9]*$");

    private FieldPath(List segments) {
        super(segments);
    }

    @Override
    protected PathSegments withSegments(List segments) {
        return new FieldPath(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * Reads a path in the server format: segments split at dots outside backticks; a backslash
     * takes the next character as it is. Empty segments and unclosed backticks are refused.
     */
    public static FieldPath fromServerFormat(String path) {
        ArrayList<String> result = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inBackticks = false;
        int i = 0;
        while (i < path.length()) {
            char c = path.charAt(i);
            if (c == '\\') {
                if (i + 1 == path.length()) {
                    throw new IllegalArgumentException("Trailing escape character is not allowed");
                }
                current.append(path.charAt(i + 1));
                i += 2;
            } else if (c == '.' && !inBackticks) {
                if (current.length() == 0) {
                    throw new IllegalArgumentException("Invalid field path (" + path + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
                }
                result.add(current.toString());
                current = new StringBuilder();
                i++;
            } else if (c == '`') {
                inBackticks = !inBackticks;
                i++;
            } else {
                current.append(c);
                i++;
            }
        }
        if (current.length() == 0) {
            throw new IllegalArgumentException("Invalid field path (" + path + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        result.add(current.toString());
        if (inBackticks) {
            throw new IllegalArgumentException("Unterminated ` in path " + path);
        }
        return new FieldPath(result);
    }

    /** The server format of the path. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < segments.size(); i++) {
            if (i > 0) {
                builder.append('.');
            }
            String segment = getSegment(i).replace("\\", "\\\\").replace("`", "\\`");
            if (!PLAIN_SEGMENT.matcher(segment).matches()) {
                segment = '`' + segment + '`';
            }
            builder.append(segment);
        }
        return builder.toString();
    }
}
