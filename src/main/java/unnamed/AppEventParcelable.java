/*
 * Parcelable that carries an enabled flag and two binders. The constructor turns the first binder
 * into a callback object, and writeToParcel writes fields 1 to 3 in order between a begin call and
 * a finish call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<AppEventParcelable> CREATOR = new IndexedCreator(0);
    public final AppEventCallback listener;
    public final IBinder listenerBinder;
    public final boolean enabled;

    public AppEventParcelable(boolean enabled, IBinder inner1, IBinder inner2) {
        this.enabled = enabled;
        AppEventCallback callback;
        if (inner1 != null) {
            int i = AppEventListenerStub.TRANSACTION_BASE;
            // When the binder lives in this process, queryLocalInterface returns the listener
            // object itself and it is used directly. A remote binder is wrapped in a proxy that
            // forwards calls across processes.
            IInterface localInterface = inner1.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventCallback) {
                callback = (AppEventCallback) localInterface;
            } else {
                callback = new AppEventCallbackProxy(inner1);
            }
        } else {
            callback = null;
        }
        this.listener = callback;
        this.listenerBinder = inner2;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishParcelField, which closes the header,
        // so every field write has to sit between these two calls.
        int j = BoardShareCodec.beginParcelField(out, 20293);
        BoardShareCodec.writeParcelHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        IInterface iInterface = this.listener;
        BoardShareCodec.writeBinderField(out, 2, iInterface == null ? null : iInterface.asBinder());
        BoardShareCodec.writeBinderField(out, 3, this.listenerBinder);
        BoardShareCodec.finishParcelField(out, j);
    }
}
