/*
 * Callback with no-op onStart and onCancel defaults; implementers supply the progress, completion
 * and failure handlers, and onFailure may throw zzat.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzat;

public interface ResultCallback6 {
  default void onStart() {}

  void onProgress(OutputSink monitor, IdSource headers);

  void onProgressUpdate(int progress, long timeoutMs);

  void onComplete();

  void onFailure(AtomReader type) throws zzat;

  default void onCancel() {}
}
