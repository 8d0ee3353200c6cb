package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * The targets the local store listens to: the persistence they are stored in, each target's data
 * by target id, the target id of each query, and the documents each target holds in local views.
 */
public final class QueryTargets {
    public final Object localStore;
    public final Object targetsById = new SparseArray();
    public final Object targetIdsByQuery = new HashMap();
    public final Object references = new ReferenceSet();

    public QueryTargets(SqlStorage localStore) {
        this.localStore = localStore;
    }
}
