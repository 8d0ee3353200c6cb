package unnamed;

/** Posted when a saved board was deleted; board lists drop it or reload. */
public class BoardDeleteEvent {
    public final int boardId;

    public BoardDeleteEvent(int boardId) {
        this.boardId = boardId;
    }

    public int getBoardId() {
        return boardId;
    }
}
