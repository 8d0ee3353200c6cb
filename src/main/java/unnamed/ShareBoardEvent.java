package unnamed;

/**
 * Asks the main screen to share a board picture: the given PNG bytes, or a capture of the board when image is null.
 */
public final class ShareBoardEvent {
    public byte[] image;


    public ShareBoardEvent() {
    }

    public ShareBoardEvent(byte[] image) {
        this.image = image;
    }
}
