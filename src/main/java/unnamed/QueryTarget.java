package unnamed;

import java.util.List;

/**
 * What a query listens to: the collection path (or a collection group under it), the filters,
 * the order-by clauses, the limit (-1 for none) and the cursors. canonicalId caches the string
 * form once made.
 */
public final class QueryTarget {
    public final ResourcePath path;
    public final String collectionGroup;
    public final List filters;
    public final List orderBys;
    public final long limit;
    public final QueryBound lowerBound;
    public final QueryBound upperBound;
    public String canonicalId;

    public QueryTarget(ResourcePath path, String collectionGroup, List filters, List orderBys, long limit, QueryBound lowerBound,
            QueryBound upperBound) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** A target for one document: a document path, no collection group and no filters. */
    public boolean isDocumentQuery() {
        return path.segments.size() % 2 == 0 && collectionGroup == null && filters.isEmpty();
    }
}
