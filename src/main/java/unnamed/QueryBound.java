package unnamed;

import java.util.List;

/**
 * A query cursor: the bound values, one per order-by field, and whether the bound lies before
 * (excludes) or after (includes) a document with exactly those values.
 */
public final class QueryBound {
    public final List position;
    public final boolean before;

    public QueryBound(List position, boolean before) {
        this.position = position;
        this.before = before;
    }

    /** The bound values joined with commas. */
    public String canonicalString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < position.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(position.get(i));
        }
        return builder.toString();
    }
}
