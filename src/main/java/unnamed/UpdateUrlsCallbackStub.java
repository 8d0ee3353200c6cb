/*
 * Binder stub base for a callback interface. asInterface returns null for a null binder, and the
 * local object when the binder is in-process and implements UpdateUrlsCallback. Otherwise it
 * returns a proxy forwarding calls over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends StubBase implements UpdateUrlsCallback {
    public static UpdateUrlsCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        return queryLocalInterface instanceof UpdateUrlsCallback ? (UpdateUrlsCallback) queryLocalInterface : new UpdateUrlsCallbackProxy(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback", 6);
    }

    protected UpdateUrlsCallbackStub() {
        super(null);
    }
}
