package unnamed;

/**
 * The sign-in backend as the auth client calls it: the transport and the app's API key.
 */
public final class BackendClient {
    public final BaseTransport transport;
    public final String apiKey;

    public BackendClient(BaseTransport transport, String apiKey) {
        this.transport = transport;
        this.apiKey = apiKey;
    }
}
