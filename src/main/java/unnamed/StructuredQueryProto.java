package unnamed;

import com.google.protobuf.Int32Value;

import java.util.Collections;
import java.util.List;

/**
 * A stored query: the collections it reads (at most one here), the filter (null for none), the
 * order-by clauses, the limit (null for none) and the cursors (null for none).
 */
public final class StructuredQueryProto {
    private final List from;
    private final Object where;
    private final List orderBy;
    private final Int32Value limit;
    private final CursorProto startAt;
    private final CursorProto endAt;

    public StructuredQueryProto(List from, Object where, List orderBy, Int32Value limit, CursorProto startAt, CursorProto endAt) {
        this.from = Collections.unmodifiableList(from);
        this.where = where;
        this.orderBy = Collections.unmodifiableList(orderBy);
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public int getFromCount() {
        return from.size();
    }

    /** The first collection read. */
    public CollectionSelectorProto getFrom() {
        return (CollectionSelectorProto) from.get(0);
    }

    public boolean hasWhere() {
        return where != null;
    }

    public Object getWhere() {
        return where;
    }

    public int getOrderByCount() {
        return orderBy.size();
    }

    public OrderProto getOrderBy(int index) {
        return (OrderProto) orderBy.get(index);
    }

    public boolean hasLimit() {
        return limit != null;
    }

    public Int32Value getLimit() {
        return limit;
    }

    public boolean hasStartAt() {
        return startAt != null;
    }

    public CursorProto getStartAt() {
        return startAt;
    }

    public boolean hasEndAt() {
        return endAt != null;
    }

    public CursorProto getEndAt() {
        return endAt;
    }
}
