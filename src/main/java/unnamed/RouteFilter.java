package unnamed;

/** The service configuration a resolution found for the target, or null when there was none. */
public final class RouteFilter {
    public final String serviceConfigJson;

    public RouteFilter(String serviceConfigJson) {
        this.serviceConfigJson = serviceConfigJson;
    }
}
