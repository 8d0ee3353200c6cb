package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

/**
 * One ad request as its load and render steps see it: the request, the ad's server data and the
 * name of the adapter serving it (null when no adapter is named). config traces this request's
 * stages: its own span ids and tracer, its span listeners run on the calling thread.
 */
public final class RequestContext {
    public final Object request;
    public final Object data;
    public final String adapterName;
    public final RequestConfig config = new RequestConfig(new IdGenerator(), new SpanTracer(), MoreExecutors.directExecutor());

    public RequestContext(Object request, Object data, String adapterName) {
        this.request = request;
        this.data = data;
        this.adapterName = adapterName;
    }

    public RequestConfig getConfig() {
        return config;
    }
}
