/*
 * Completes the AdLoadTask held by a StreamRequest from stream callbacks. An error becomes a zzaz
 * built from the error's message and code and is set as the task's error. A delivered file
 * descriptor is wrapped in an auto-closing input stream and set as the task's result.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzaz;

public final class AdStreamCallbackStub extends StreamCallbackBase {
  public final StreamRequest holder;

  public AdStreamCallbackStub(StreamRequest request) {
    this.holder = request;
  }

  @Override
  public final void onError(ErrorInfo error) {
    AdLoadTask task = this.holder.task;
    task.setError(new zzaz(error.message, error.code));
  }

  @Override
  public final void onStream(ParcelFileDescriptor descriptor) {
    StreamRequest request = this.holder;
    // Pairs the stream with the info stored on the request, whereas onStreamWithInfo uses the info
    // passed to it.
    StreamResult result = new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), request.info);
    request.task.setResult(result);
  }

  @Override
  public final void onStreamWithInfo(ParcelFileDescriptor descriptor, StreamInfo info) {
    StreamResult result = new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), info);
    this.holder.task.setResult(result);
  }
}
