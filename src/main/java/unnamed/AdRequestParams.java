package unnamed;

/**
 * The parameters of one ad request; the request id is empty when the request cannot be served
 * from the first loader.
 */
public final class AdRequestParams {
    public final String requestId;

    public AdRequestParams(String requestId) {
        this.requestId = requestId;
    }
}
