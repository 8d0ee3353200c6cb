/*
 * Keeps a screen-on flag updated from broadcasts and adds it to signal maps on request, reading
 * and writing the flag under the object's lock so broadcast and collector threads see a consistent
 * value. The state can also be produced asynchronously on the supplied executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Tracks screen on/off state by listening to {@link Intent#ACTION_SCREEN_OFF} and {@link
 * Intent#ACTION_USER_PRESENT} broadcasts.
 */
public final class ScreenStateReceiver extends BroadcastReceiver
    implements MetricsReporter, ViewSignalCollector {

  public final Context context;
  public final ExecutorService executor;

  /**
   * Assumed on until the first screen-off broadcast arrives.
   */
  public boolean screenOn = true;

  public ScreenStateReceiver(Context context, ExecutorService executor) {
    this.context = context;
    this.executor = executor;
  }

  @Override
  public void addSignals(HashMap signals) {
    boolean on;
    synchronized (this) {
      // Copied under the lock, then written to the map outside it, so the map call never runs
      // while holding the lock.
      on = screenOn;
    }
    signals.put("", on);
  }

  @Override
  public void addSignalsFromCache(HashMap signals) {
    boolean on;
    synchronized (this) {
      on = screenOn;
    }
    signals.put("", on);
  }

  @Override
  public void addSignalsWithView(HashMap signals, Context context, View view) {
    boolean on;
    synchronized (this) {
      on = screenOn;
    }
    signals.put("", on);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any other action leaves the flag unchanged.
    if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
      synchronized (this) {
        screenOn = true;
      }
    } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      synchronized (this) {
        screenOn = false;
      }
    }
  }

  /** Asynchronously returns the current screen state. */
  @Override
  public ListenableFuture getScreenStateFuture() {
    IndexedCall call = new IndexedCall(this, 13);
    return CommonUtils.executeFuture(executor, call);
  }
}
