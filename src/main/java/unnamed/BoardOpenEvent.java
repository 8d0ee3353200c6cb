package unnamed;

/**
 * Posted when a saved board is picked in the playbook to be opened on the board: edit opens it in
 * edit mode, isVideo when it has more than one frame, shared when it came from a chat.
 */
public class BoardOpenEvent {
    public final int boardId;
    public final boolean edit;
    public final boolean isVideo;
    public final boolean shared;

    public BoardOpenEvent(int boardId, boolean edit, boolean isVideo) {
        this(boardId, edit, isVideo, false);
    }

    public BoardOpenEvent(int boardId, boolean edit, boolean isVideo, boolean shared) {
        this.boardId = boardId;
        this.edit = edit;
        this.isVideo = isVideo;
        this.shared = shared;
    }

    public boolean isMultiFrame() {
        return isVideo;
    }
}
