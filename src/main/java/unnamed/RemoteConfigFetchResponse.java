package unnamed;

import java.util.Date;

/**
 * The outcome of one fetch: new values from the server (status 0), no change on the server
 * (status 1) or the cached values still fresh (status 2).
 */
public final class RemoteConfigFetchResponse {
    public static final int BACKEND_UPDATES_FETCHED = 0;
    public static final int BACKEND_HAS_NO_UPDATES = 1;
    public static final int LOCAL_STORAGE_USED = 2;

    public final int status;
    public final Date fetchTime;
    public final ConfigDefaults configs;
    public final String eTag;

    public RemoteConfigFetchResponse(int status, Date fetchTime, ConfigDefaults configs, String eTag) {
        this.status = status;
        this.fetchTime = fetchTime;
        this.configs = configs;
        this.eTag = eTag;
    }
}
