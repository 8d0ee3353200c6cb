package unnamed;

/**
 * Ties a board load to the edit-board screen that shows it. With a null fragment, DataHolder's
 * bindBoard shows nothing.
 */
public final class BoardCallback {
    public final EditBoardFragment fragment;

    public BoardCallback(EditBoardFragment fragment) {
        this.fragment = fragment;
    }
}
