/*
 * Binder proxy for RemoteInterface; passes its three constructor arguments unchanged to
 * AdBinderStub.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxy extends AdBinderStub implements RemoteInterface {
    public RemoteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
