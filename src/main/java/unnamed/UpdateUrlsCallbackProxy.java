package unnamed;

import android.os.IBinder;

/** The proxy side of UpdateUrlsCallback: calls go to the remote binder through AdBinderStub. */
public final class UpdateUrlsCallbackProxy extends AdBinderStub implements UpdateUrlsCallback {

    public UpdateUrlsCallbackProxy(IBinder remote, String interfaceDescriptor, int firstCallTransactionId) {
        super(remote, interfaceDescriptor, firstCallTransactionId);
    }
}
