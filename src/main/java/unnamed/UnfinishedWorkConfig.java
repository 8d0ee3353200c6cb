/*
 * Holds the WorkManager-prefixed log tag for unfinished-work handling and one hour in milliseconds
 * (3,600,000).
 */
package unnamed;

import androidx.work.Logger;

import java.util.concurrent.TimeUnit;

public abstract class UnfinishedWorkConfig {

    public static final String TAG = Logger.tagWithPrefix("UnfinishedWorkListener");
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
}
