package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What parsing user data for one write gathers: the source of the data (1 set, 2 set with merge,
 * 3 update, 4 query argument, 5 array argument), the field paths written (the field mask) and the
 * field transforms (server timestamps).
 */
public final class ParseAccumulator {
    /** The converter user objects go through before they are parsed. */
    public static final JavaTypeConverter DEFAULT = new JavaTypeConverter();
    public final int source;
    public final int kind;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList transforms = new ArrayList();

    public ParseAccumulator(int source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** The context at the top of the data: empty path, not inside an array. */
    public ParseContext rootContext() {
        return new ParseContext(this, FieldPath.EMPTY, false, kind);
    }
}
