package unnamed;

/**
 * A request sent to a bound ad service.
 */
public final class ServiceRequest {
    public final Object payload;

    public ServiceRequest(Object payload) {
        this.payload = payload;
    }
}
