/*
 * Adds nothing to AdBinderStub; it passes binder, descriptor and code straight to its constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends AdBinderStub {
  public BinderClient(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
