package unnamed;

/**
 * The sign-in backend reached under one base address; a call's address is the base, the call's path
 * and the API key as the "key" query parameter.
 */
public final class ApiTransport extends BaseTransport {
    public final String baseUrl;

    public ApiTransport(String baseUrl, RequestQueue queue) {
        super(queue);
        this.baseUrl = baseUrl;
    }

    @Override
    public String buildUrl(String path, String apiKey) {
        return baseUrl + path + "?key=" + apiKey;
    }
}
