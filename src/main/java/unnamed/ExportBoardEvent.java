package unnamed;

/**
 * Asks the main screen to export a board: as a picture (the given bytes, or a capture of the board), or as a video recorded while the board's frames play. boardId -1 means the board on screen.
 */
public final class ExportBoardEvent {
    public int boardId;
    public boolean isVideo;
    public String title;
    public byte[] image;


    public ExportBoardEvent() {
        boardId = -1;
    }

    public ExportBoardEvent(int boardId, String title, boolean isVideo, byte[] image) {
        this.boardId = boardId;
        this.isVideo = isVideo;
        this.title = title;
        this.image = image;
    }

    public boolean isMultiFrame() {
        return isVideo;
    }
}
