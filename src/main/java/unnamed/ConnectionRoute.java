package unnamed;

/** The result of resolving a target name: where to connect, with attributes and service config. */
public final class ConnectionRoute {
    public final RouteSelection selection;
    public final RoutePool pool;
    public final RouteFilter filter;

    public ConnectionRoute(RouteSelection selection, RoutePool pool, RouteFilter filter) {
        this.selection = selection;
        this.pool = pool;
        this.filter = filter;
    }

    public static RouteBuilder builder() {
        return new RouteBuilder();
    }
}
