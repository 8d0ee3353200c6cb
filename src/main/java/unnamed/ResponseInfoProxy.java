package unnamed;

import android.os.IBinder;

/** Reaches a remote IResponseInfo through its binder. */
public final class ResponseInfoProxy extends AdBinderStub implements VideoInfo {
    public ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo", 1);
    }
}
