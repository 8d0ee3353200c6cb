package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored query cursor: the bound values and whether the bound is before them.
 */
public final class CursorProto {
    private final List values;
    private final boolean before;

    public CursorProto(List values, boolean before) {
        this.values = Collections.unmodifiableList(values);
        this.before = before;
    }

    public List getValues() {
        return values;
    }

    public boolean getBefore() {
        return before;
    }
}
