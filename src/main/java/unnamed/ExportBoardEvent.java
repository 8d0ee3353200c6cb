package unnamed;

/**
 * Posted to export a board: as an image, or as a video when it has more than one frame. boardId -1
 * means the board on screen.
 */
public class ExportBoardEvent {
    public final int boardId;
    public final String title;
    public final boolean isVideo;
    public final byte[] image;

    public ExportBoardEvent(int boardId, String title, boolean isVideo, byte[] image) {
        this.boardId = boardId;
        this.title = title;
        this.isVideo = isVideo;
        this.image = image;
    }

    public boolean isMultiFrame() {
        return isVideo;
    }
}
