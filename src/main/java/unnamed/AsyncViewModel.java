/*
 * Holds a label, an untyped state LiveData and a loading flag that starts as false, together with
 * one background thread and a main-looper handler for posting results. When the view model is
 * cleared, it increments clearCount, interrupts the worker's tasks and drops every callback queued
 * on the handler.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncViewModel extends ViewModel {

    public String label;
    public int clearCount;
    public final MutableLiveData state = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);
    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Invalidates pending work and stops background and main-thread tasks.
    @Override
    public final void onCleared() {
        ++this.clearCount;
        this.worker.shutdownNow();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

}
