package unnamed;

/**
 * A listened query with its target id and its view.
 */
public final class QueryView {
    public final QuerySpec query;
    public final int targetId;
    public final SyncedView view;

    public QueryView(QuerySpec query, int targetId, SyncedView view) {
        this.query = query;
        this.targetId = targetId;
        this.view = view;
    }
}
