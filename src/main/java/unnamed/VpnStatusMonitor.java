/*
 * Collects timing metrics and starts an asynchronous VPN check. recordStart, recordView and
 * collectMetrics each refresh endMillis while tracking is set. collectMetrics then reports "vs" as
 * endMillis minus startMillis, or -1 when not tracking, and "vf" as pendingMillis, which it resets
 * to -1 so that each pending value is reported only once. All reads and writes of these fields in
 * this file happen under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnStatusMonitor implements MetricsReporter, ViewSignalCollector {
  public static final String[] VPN_APP_OPS = {"android:establish_vpn_service", "android:establish_vpn_manager"};
  public final Context context;
  public final ExecutorService executor;
  public long startMillis = 0;
  public long endMillis = 0;
  public long pendingMillis = -1;
  public boolean tracking = false;

  public VpnStatusMonitor(Context context, ExecutorService executor, String[] appOps) {
    this.context = context;
    this.executor = executor;
  }

  @Override
  public final void recordStart(HashMap map) {
    updateEndTime();
  }

  @Override
  public final void collectMetrics(HashMap map) {
    // Update final time before collecting metrics.
    updateEndTime();

    long vs;
    synchronized (this) {
      if (tracking) {
        // For example, startMillis 1000 and endMillis 1750 give vs 750.
        vs = endMillis - startMillis;
      } else {
        vs = -1;
      }
    }
    map.put("vs", vs);

    long vf;
    synchronized (this) {
      vf = pendingMillis;
      // Resetting the value in the same locked block stops a second collect from reporting it
      // again.
      pendingMillis = -1;
    }
    map.put("vf", vf);
  }

  @Override
  public final void recordView(HashMap map, Context context, View view) {
    updateEndTime();
  }

  public final void updateEndTime() {
    synchronized (this) {
      if (tracking) {
        endMillis = System.currentTimeMillis();
      }
    }
  }

  /**
   * Below API 30 returns an already completed future; otherwise runs the check on the executor and
   * returns the task.
   */
  @Override
  public final ListenableFuture queryVpnAsync() {
    if (Build.VERSION.SDK_INT < 30) {
      return EmptyTask.INSTANCE;
    }

    // The same ExecutorTask is both the job handed to the executor and the future returned, so
    // callers see the check finish when the executor has run DelayedRunnable.
    ExecutorTask task = new ExecutorTask(Executors.callable(new DelayedRunnable(this, 2)));
    this.executor.execute(task);
    return task;
  }
}
