package unnamed;

/**
 * A request to warm up the ad connection; the payload is what the preconnect service receives.
 */
public final class PreconnectRequest {
    public final Object payload;

    public PreconnectRequest(Object payload) {
        this.payload = payload;
    }
}
