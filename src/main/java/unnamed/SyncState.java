package unnamed;

import java.util.HashMap;

/**
 * What the sync engine tracks: the view of each query, the queries of each target id, and the
 * limbo lookups by target id.
 */
public final class SyncState {
    public final HashMap queryViews = new HashMap();
    public final HashMap queriesByTarget = new HashMap();
    public final HashMap limboResolutions = new HashMap();
}
