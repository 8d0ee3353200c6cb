package unnamed;

/**
 * Asks the board to load the saved board pageIndex.
 */
public final class LoadGameEvent {
    public int pageIndex;
    public boolean isViewer;
    public boolean preserveFrameIndex;
    public boolean forceReload;


    public LoadGameEvent(int pageIndex, boolean isViewer, boolean preserveFrameIndex, boolean forceReload) {
        this.pageIndex = pageIndex;
        this.isViewer = isViewer;
        this.preserveFrameIndex = preserveFrameIndex;
        this.forceReload = forceReload;
    }
}
