package unnamed;

/** What an ad load brought back: the ad server's response. */
public final class AdLoadResult {
    public final Response response;

    public AdLoadResult(Response response) {
        this.response = response;
    }

    /** The ad server's response, with the size of the ad it serves. */
    public static final class Response {
        public final AdSizeInfo size;

        public Response(AdSizeInfo size) {
            this.size = size;
        }
    }
}
