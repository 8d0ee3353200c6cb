package unnamed;

/**
 * One ad request as the reports name it: its query id (sent as "gqi").
 */
public final class AdRequestInfo {
    public final String queryId;

    public AdRequestInfo(String queryId) {
        this.queryId = queryId;
    }
}
