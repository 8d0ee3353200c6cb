package unnamed;

/** The download URLs of an uploaded avatar: the small picture and the full one. */
public final class AvatarUrls {
    public final String url;
    public final String fullUrl;

    public AvatarUrls(String url, String fullUrl) {
        this.url = url;
        this.fullUrl = fullUrl;
    }
}
