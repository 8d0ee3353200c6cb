package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Runs after the cached fetched values are read: fetches from the server unless they are younger
 * than the minimum fetch interval.
 */
public final class FetchContinuation implements Continuation<ConfigDefaults, Task<ConfigDefaults>> {
    public final RemoteConfigFetcher fetcher;
    public final long minimumInterval;
    public final Map<String, String> headers;

    public FetchContinuation(RemoteConfigFetcher fetcher, long minimumInterval, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<ConfigDefaults> then(Task<ConfigDefaults> cachedTask) {
        return fetcher.handleFetchResult(cachedTask, minimumInterval, headers);
    }
}
