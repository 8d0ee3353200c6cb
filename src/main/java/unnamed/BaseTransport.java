package unnamed;

/**
 * How the sign-in backend is reached: the queue its calls run on, and the address of each call.
 */
public abstract class BaseTransport {
    public final RequestQueue queue;

    protected BaseTransport(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * The address of the call at path, for the given API key.
     */
    public abstract String buildUrl(String path, String apiKey);
}
