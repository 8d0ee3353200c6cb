// Stand-in for the remote config server (Firebase Remote Config backend). Here it keeps the
// published parameter template in memory: publish() sets new values and a new template version,
// fetch() answers with the values, or with "no change" when the caller already holds the current
// ETag.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigServer {
    private static final RemoteConfigServer INSTANCE = new RemoteConfigServer();

    /** What the server answers: parameters is null when the caller's ETag is current. */
    public static final class Response {
        public final Map<String, String> parameters;
        public final String eTag;
        public final long templateVersion;

        Response(Map<String, String> parameters, String eTag, long templateVersion) {
            this.parameters = parameters;
            this.eTag = eTag;
            this.templateVersion = templateVersion;
        }
    }

    private final Map<String, String> parameters = new HashMap<>();
    private long templateVersion;

    public static RemoteConfigServer getInstance() {
        return INSTANCE;
    }

    public synchronized void publish(Map<String, String> values) {
        parameters.clear();
        parameters.putAll(values);
        templateVersion++;
    }

    public synchronized Response fetch(String installationId, String authToken, String eTag, Map<String, String> headers) {
        String currentETag = "etag-" + templateVersion;
        if (currentETag.equals(eTag)) {
            return new Response(null, currentETag, templateVersion);
        }
        return new Response(new HashMap<>(parameters), currentETag, templateVersion);
    }
}
