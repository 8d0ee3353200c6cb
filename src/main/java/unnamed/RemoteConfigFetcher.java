/*
 * Decides whether remote config values need fetching and, if so, fetches them on the executor and
 * stores them. handleFetchResult returns the cached set while the last successful fetch is younger
 * than the interval. Otherwise fetch asks the server with the saved ETag, and the outcome updates
 * the metadata's last successful fetch time or marks the fetch as failed. Only an answer carrying
 * parameters replaces the fetched store; a no-change answer resolves to what the store already
 * holds.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Fetches parameter values from the remote config server into the fetched store, at most once per
 * minimum fetch interval.
 */
public final class RemoteConfigFetcher {
    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders;
    public final RemoteConfigStore fetchedStore;
    public final RemoteConfigStore configStore;
    public final Executor executor;
    public final RemoteConfigServer server;

    public RemoteConfigFetcher(ConfigMetadata metadata, RemoteConfigStore fetchedStore, Executor executor, RemoteConfigServer server) {
        this.metadata = metadata;
        // Extra request headers. fetch merges them after the caller's, so they win when a name
        // clashes.
        this.customHeaders = new HashMap<>();
        this.fetchedStore = fetchedStore;
        this.configStore = fetchedStore;
        this.executor = executor;
        this.server = server;
    }

    /**
     * The fetched values are kept while younger than minimumInterval seconds; otherwise the server
     * is asked. The result is the set now in the fetched store.
     */
    public Task<ConfigDefaults> handleFetchResult(Task<ConfigDefaults> cachedTask, long minimumInterval, Map<String, String> headers) {
        Date now = new Date();
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null) {
            long last = metadata.getLastSuccessfulFetchTime().getTime();
            // For example, with the last fetch at 1,000,000 ms and an interval of 3600 s, the
            // cache is used until now passes 4,600,000 ms. With no recorded fetch, the server is
            // always asked.
            if (last != ConfigMetadata.NO_FETCH_YET && last + minimumInterval * 1000L > now.getTime()) {
                return Tasks.forResult(cachedTask.getResult());
            }
        }
        // The caller's headers are copied, because fetch adds the custom headers into the map it
        // receives.
        return Tasks.call(executor, () -> fetch(installationId(), "local", now, new HashMap<>(headers)))
                .continueWithTask(executor, task -> {
                    if (!task.isSuccessful()) {
                        // A failure is recorded in the metadata and passed on to the caller
                        // unchanged.
                        metadata.updateLastFetchAsFailed();
                        return Tasks.forException(task.getException());
                    }
                    RemoteConfigFetchResponse response = task.getResult();
                    // A no-change answer also counts as a successful fetch and restarts the
                    // interval.
                    metadata.updateLastFetchAsSuccessful(response.fetchTime);
                    if (response.status != RemoteConfigFetchResponse.BACKEND_UPDATES_FETCHED) {
                        return fetchedStore.get();
                    }
                    return fetchedStore.put(response.configs);
                });
    }

    /** One call to the server; the ETag of the last fetch lets it answer "no change". */
    public RemoteConfigFetchResponse fetch(String installationId, String installationAuthToken, Date fetchTime, Map<String, String> headers)
            throws FirebaseRemoteConfigClientException {
        headers.putAll(customHeaders);
        // With the last ETag sent, the server can answer without parameters when nothing changed,
        // and that null is read as no updates.
        RemoteConfigServer.Response answer = server.fetch(installationId, installationAuthToken, metadata.getLastFetchETag(), headers);
        if (answer.parameters == null) {
            return new RemoteConfigFetchResponse(RemoteConfigFetchResponse.BACKEND_HAS_NO_UPDATES, fetchTime, null, answer.eTag);
        }
        ConfigBuilder builder = ConfigDefaults.newBuilder();
        builder.values = new JSONObject(answer.parameters);
        builder.fetchTime = fetchTime;
        builder.templateVersion = answer.templateVersion;
        try {
            ConfigDefaults configs = builder.build();
            // The ETag is saved only after the values are built, so a failed build does not make
            // the next request report no change.
            metadata.setLastFetchETag(answer.eTag);
            return new RemoteConfigFetchResponse(RemoteConfigFetchResponse.BACKEND_UPDATES_FETCHED, fetchTime, configs, answer.eTag);
        } catch (JSONException e) {
            throw new FirebaseRemoteConfigClientException("The server's answer could not be read.", e);
        }
    }

    /** A random id for this installation, made once and kept with the metadata. */
    private String installationId() {
        String id = metadata.prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            metadata.prefs.edit().putString("installation_id", id).apply();
        }
        return id;
    }
}
