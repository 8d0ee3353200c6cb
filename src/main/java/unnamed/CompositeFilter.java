/*
 * Joins child filters by AND when conjunction is true, else by OR, and builds a canonical text id
 * from the children's ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters joined by AND or OR.
 */
public final class CompositeFilter extends QueryFilter {
    public final ArrayList filters;
    public final boolean conjunction;

    public CompositeFilter(List filters, boolean conjunction) {
        // Copied, so later changes to the caller's list do not reach this filter.
        this.filters = new ArrayList(filters);
        this.conjunction = conjunction;
    }

    /** An AND of filters none of which is itself composite. */
    public boolean isFlatConjunction() {
        if (!conjunction) {
            return false;
        }
        for (Object filter : filters) {
            if (filter instanceof CompositeFilter) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String canonicalId() {
        StringBuilder builder = new StringBuilder(conjunction ? "and(" : "or(");
        // Children with ids a and b give and(a,b) or or(a,b); none gives and().
        for (int i = 0; i < filters.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(((QueryFilter) filters.get(i)).canonicalId());
        }
        return builder.append(')').toString();
    }
}
