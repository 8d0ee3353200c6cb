package unnamed;

/**
 * One ad request as its load and render steps see it: the request, the ad's server data and the
 * name of the adapter serving it (null when no adapter is named).
 */
public final class RequestContext {
    public final Object request;
    public final Object data;
    public final String adapterName;

    public RequestContext(Object request, Object data, String adapterName) {
        this.request = request;
        this.data = data;
        this.adapterName = adapterName;
    }
}
