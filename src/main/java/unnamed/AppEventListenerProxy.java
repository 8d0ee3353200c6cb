/*
 * Binder proxy for the IAppEventListener interface. o() packs an event name and a data string into
 * a parcel and hands it to L1 with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventListenerProxy extends l34 implements pr5 {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 6);
    }

    @Override
    public final void o(String name, String data) throws RemoteException {
        Parcel parcel = j1();
        // The reading side must take the two strings in this same order, name first and data
        // second.
        parcel.writeString(name);
        parcel.writeString(data);
        L1(parcel, 1);
    }
}
