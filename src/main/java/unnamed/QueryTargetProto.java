package unnamed;

/**
 * A stored query target: the parent resource name and the query.
 */
public final class QueryTargetProto {
    private final String parent;
    private final StructuredQueryProto structuredQuery;

    public QueryTargetProto(String parent, StructuredQueryProto structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getStructuredQuery() {
        return structuredQuery;
    }
}
