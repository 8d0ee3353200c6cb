package unnamed;

/**
 * Asks the board to show a play that was shared with the user, as unpacked from its JSON.
 */
public final class LoadSharedGameEvent {
    public final BoardData boardData;

    public LoadSharedGameEvent(BoardData boardData) {
        this.boardData = boardData;
    }
}
