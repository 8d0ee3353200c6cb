package unnamed;

import android.util.Log;

import com.google.android.gms.common.util.Clock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The remote config realtime stream: one long-lived connection on which the server announces its
 * latest template version; an announcement newer than the fetched set starts a fetch. TaskDispatcher
 * kind 11 handles each opened connection. A failed stream is opened again when its backoff ends,
 * the backoff growing with the failures in a row, at most MAX_RETRIES times; a server answer that
 * is not worth retrying ends the realtime updates.
 */
public final class ConfigFetchCall {
    public static final int MAX_RETRIES = 8;
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Clock logger;
    public final ConfigMetadata stateHandler;
    public final RemoteConfigFetcher fetcher;
    public final ScheduledExecutorService scheduler;
    /** Opens the next stream when a retry is due. */
    public final Runnable reconnect;
    public HttpURLConnection connection;
    public Listener fetchTask;
    /** Retries left before the stream is given up. */
    public int status = MAX_RETRIES;
    /** The app is in the background: a failed stream then is neither retried nor counted. */
    public boolean realtime;
    /** A stream is open or being opened. */
    public boolean fetching;
    /** A server answer not worth retrying ended the realtime updates. */
    public boolean stopped;

    public ConfigFetchCall(Clock logger, ConfigMetadata stateHandler, RemoteConfigFetcher fetcher,
            ScheduledExecutorService scheduler, Runnable reconnect) {
        this.logger = logger;
        this.stateHandler = stateHandler;
        this.fetcher = fetcher;
        this.scheduler = scheduler;
        this.reconnect = reconnect;
    }

    public Listener createFetchTask(HttpURLConnection connection) {
        return new Listener(connection);
    }

    /** Reads the stream's messages, one JSON object each, until the stream closes. */
    public final class Listener {
        public final HttpURLConnection connection;

        Listener(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Returns when the stream ends. */
        public void start() {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder message = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    message.append(line);
                    if (line.contains("}")) {
                        onMessage(message.toString());
                        message.setLength(0);
                    }
                }
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Stream closed.", e);
            }
        }

        private void onMessage(String text) {
            int start = text.indexOf('{');
            int end = text.lastIndexOf('}');
            if (start < 0 || end < start) {
                return;
            }
            try {
                JSONObject json = new JSONObject(text.substring(start, end + 1));
                if (json.optBoolean("featureDisabled", false)) {
                    synchronized (ConfigFetchCall.this) {
                        stopped = true;
                    }
                    return;
                }
                if (json.has("latestTemplateVersionNumber")) {
                    ConfigDefaults fetched = fetcher.fetchedStore.current();
                    long known = fetched == null ? 0L : fetched.templateVersion;
                    if (json.getLong("latestTemplateVersionNumber") > known) {
                        fetcher.handleFetchResult(fetcher.fetchedStore.get(), 0L, new HashMap<>());
                    }
                }
            } catch (JSONException e) {
                Log.d("FirebaseRemoteConfig", "Unable to parse the latest config update message.", e);
            }
        }
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        closeQuietly(inputStream);
        closeQuietly(errorStream);
        if (connection != null) {
            connection.disconnect();
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Exception thrown when closing connection stream.", e);
            }
        }
    }

    /** Answers a new stream may bring right: timeouts, throttling and unavailable servers. */
    public static boolean isRetryable(Integer statusCode) {
        int code = statusCode;
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    /** Counts one more failed stream and puts off the next one by the backoff that goes with it. */
    public void saveLastFetch(Date failedAt) {
        int failures = stateHandler.getRealtimeFailedStreams() + 1;
        long backoff = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(failures, BACKOFF_MINUTES.length) - 1]);
        stateHandler.setBackoffMetadata(failures, new Date(failedAt.getTime() + backoff));
    }

    /** The stream ended or may be retried: the next one opens when the backoff ends, while retries are left. */
    public synchronized void onSuccess() {
        if (stopped || realtime || status <= 0) {
            return;
        }
        status--;
        long delay = Math.max(0L, stateHandler.getRealtimeBackoffEndTime().getTime() - logger.currentTimeMillis());
        scheduler.schedule(reconnect, delay, TimeUnit.MILLISECONDS);
    }

    /** The server refused the stream for good. */
    public synchronized void onFailure() {
        stopped = true;
    }

    /** The message of a 403 answer's error body. */
    public static String readErrorBody(InputStream errorStream) {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            return new JSONObject(body.toString()).getJSONObject("error").getString("message");
        } catch (IOException | JSONException | RuntimeException e) {
            return body.length() == 0
                    ? "Unable to connect to the server, access is forbidden. HTTP status code: 403"
                    : body.toString();
        }
    }
}
