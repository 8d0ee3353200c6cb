/*
 * Carries a request to load a saved board: its id and three flags for the receiver, all public,
 * mutable and set together by the constructor.
 */
package unnamed;

/**
 * Asks the board to load the saved board boardId.
 */
public final class LoadGameEvent {
    public int boardId;
    public boolean editing;
    public boolean preserveFrameIndex;
    public boolean forceReload;


    public LoadGameEvent(int boardId, boolean editing, boolean preserveFrameIndex, boolean forceReload) {
        this.boardId = boardId;
        this.editing = editing;
        this.preserveFrameIndex = preserveFrameIndex;
        this.forceReload = forceReload;
    }
}
