package unnamed;

/** A picture attached to a chat message: its URL and size. */
public final class ChatAttachment {
    public final String url;
    public final int width;
    public final int height;

    public ChatAttachment(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
