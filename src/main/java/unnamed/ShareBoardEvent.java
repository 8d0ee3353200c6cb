package unnamed;

/** Posted to share a board's picture with another app. */
public class ShareBoardEvent {
    public final byte[] image;

    public ShareBoardEvent(byte[] image) {
        this.image = image;
    }
}
