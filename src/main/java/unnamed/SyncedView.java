package unnamed;

/**
 * A query's view: the keys of the documents the server has confirmed in it.
 */
public final class SyncedView {
    public KeySet syncedKeys = DocKey.EMPTY_KEY_SET;
}
