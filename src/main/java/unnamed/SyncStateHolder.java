package unnamed;

/**
 * Holds the sync engine's state.
 */
public final class SyncStateHolder {
    private final SyncState viewState = new SyncState();

    public SyncState getViewState() {
        return viewState;
    }
}
