package unnamed;

/** Collects the parts of a ConnectionRoute: the address selection, attributes and service config. */
public final class RouteBuilder {
    public RouteSelection selection;
    public Object pool = RoutePool.EMPTY;
    public Object filter;
}
