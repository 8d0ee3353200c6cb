/*
 * Keeps remote config bookkeeping in one SharedPreferences: the minimum fetch interval, the last
 * fetch status, time and ETag, and the realtime stream backoff. Every setter takes lock and writes
 * with apply(), so the disk write happens in the background. Getters read prefs without the lock.
 * Missing entries fall back to fixed values: NO_FETCH_YET for the fetch time, null for the ETag,
 * zero failed streams and NO_BACKOFF_TIME for the backoff end.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Remote config settings and fetch bookkeeping, kept in their own SharedPreferences.
 */
public final class ConfigMetadata {
    /**
     * This millisecond value comes back when no fetch time was stored, so
     * getLastSuccessfulFetchTime then returns new Date(-1).
     */
    public static final long NO_FETCH_YET = -1L;
    /** The realtime stream is under no backoff. */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences prefs;
    public final Object lock = new Object();

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setConfigSettings(ConfigSettings settings) {
        synchronized (lock) {
            prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.duration).apply();
        }
    }

    public Date getLastSuccessfulFetchTime() {
        return new Date(prefs.getLong("last_fetch_time_in_millis", NO_FETCH_YET));
    }

    public void updateLastFetchAsSuccessful(Date fetchTime) {
        synchronized (lock) {
            // Status -1 and the fetch time go in one edit, so they are applied together.
            prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
        }
    }

    public void updateLastFetchAsFailed() {
        synchronized (lock) {
            // A failure writes only status 1, so the time of the last successful fetch stays
            // readable.
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public String getLastFetchETag() {
        return prefs.getString("last_fetch_etag", null);
    }

    public void setLastFetchETag(String eTag) {
        synchronized (lock) {
            prefs.edit().putString("last_fetch_etag", eTag).apply();
        }
    }

    public int getRealtimeFailedStreams() {
        return prefs.getInt("num_failed_realtime_streams", 0);
    }

    public Date getRealtimeBackoffEndTime() {
        return new Date(prefs.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF_TIME.getTime()));
    }

    /** How many realtime streams failed in a row, and until when no new one is opened. */
    public void setBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
        }
    }
}
