package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A query as the app builds it: collection path (or collection group under it), filters, the
 * order-by clauses given, the limit (-1 for none) and whether it keeps the first (1) or last (2)
 * results, and the cursors. Its target orders by the document key last, and a limit-to-last query
 * becomes a target with the orders reversed and the cursors swapped.
 */
public final class QuerySpec {
    public static final FieldPath KEY_FIELD = FieldPath.fromServerFormat("__name__");
    public final ResourcePath path;
    public final String collectionGroup;
    public final List filters;
    public final List explicitOrderBy;
    public final long limit;
    public final int limitType;
    public final QueryBound startAt;
    public final QueryBound endAt;

    public QuerySpec(ResourcePath path, String collectionGroup, List filters, List explicitOrderBy, long limit, int limitType,
            QueryBound startAt, QueryBound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitOrderBy = explicitOrderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** The query of every document at the path (a collection) or of the document itself. */
    public static QuerySpec atPath(ResourcePath path) {
        return new QuerySpec(path, null, Collections.emptyList(), Collections.emptyList(), -1L, 1, null, null);
    }

    public QuerySpec withLimit(long limit) {
        return new QuerySpec(path, collectionGroup, filters, explicitOrderBy, limit, 1, startAt, endAt);
    }

    /** The given order-by clauses, then the document key in the direction of the last one. */
    public List orderBy() {
        ArrayList result = new ArrayList(explicitOrderBy);
        boolean hasKey = false;
        int lastDirection = 1;
        for (Object order : explicitOrderBy) {
            QueryOrder queryOrder = (QueryOrder) order;
            lastDirection = queryOrder.direction;
            if (queryOrder.field.equals(KEY_FIELD)) {
                hasKey = true;
            }
        }
        if (!hasKey) {
            result.add(new QueryOrder(lastDirection, KEY_FIELD));
        }
        return result;
    }

    public QueryTarget toTarget() {
        List orders = orderBy();
        if (limitType == 1) {
            return new QueryTarget(path, collectionGroup, filters, orders, limit, startAt, endAt);
        }
        ArrayList flipped = new ArrayList();
        for (Object order : orders) {
            QueryOrder queryOrder = (QueryOrder) order;
            flipped.add(new QueryOrder(queryOrder.direction == 1 ? 2 : 1, queryOrder.field));
        }
        QueryBound newStart = endAt == null ? null : new QueryBound(endAt.position, !endAt.before);
        QueryBound newEnd = startAt == null ? null : new QueryBound(startAt.position, !startAt.before);
        return new QueryTarget(path, collectionGroup, filters, flipped, limit, newStart, newEnd);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuerySpec)) {
            return false;
        }
        QuerySpec that = (QuerySpec) other;
        return limit == that.limit && limitType == that.limitType && path.equals(that.path)
                && Objects.equals(collectionGroup, that.collectionGroup) && filters.equals(that.filters)
                && explicitOrderBy.equals(that.explicitOrderBy) && Objects.equals(startAt, that.startAt)
                && Objects.equals(endAt, that.endAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, collectionGroup, filters, explicitOrderBy, limit, limitType);
    }
}
