/*
 * Runnable that seeds sample data: it passes the holder's primary value as App and its secondary
 * as DatabaseHelper, together with the day offset and sample count, to SampleData.initialize.
 */
package unnamed;

import android.util.Log;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;

import java.util.concurrent.CompletionException;

public final class SampleDataInitTask implements Runnable {
    public final ProfileManager holder;
    public final int sampleCount;

    public SampleDataInitTask(ProfileManager holder, int dayOffset, int sampleCount) {
        this.holder = holder;
        this.dayOffset = dayOffset;
        this.sampleCount = sampleCount;
    }

    public final int dayOffset;

    @Override
    public final void run() {
        int dayOffset = this.dayOffset;
        int sampleCount = this.sampleCount;
        ProfileManager holder = this.holder;
        // Fails fast with NullPointerException if holder is null, before the try, so that case is
        // not logged.
        holder.getClass();
        try {
            SampleData.initialize((App) holder.primary, (DatabaseHelper) holder.secondary, dayOffset, sampleCount);
        } catch (Exception e) {
            // Any failure is logged, then rethrown wrapped in CompletionException, which a
            // CompletableFuture running this passes on as is, with the original as its cause.
            Log.e("TrainingSample", "Unable to initialize sample data", e);
            throw new CompletionException(e);
        }
    }
}
