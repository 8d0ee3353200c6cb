/*
 * Concrete binder proxy passing remote binder, descriptor and first transaction id to its base.
 */
package unnamed;

import android.os.IBinder;

public final class AdBinderProxy extends AdBinderStub {

    public AdBinderProxy(IBinder remote, String interfaceDescriptor, int firstCallTransactionId) {
        super(remote, interfaceDescriptor, firstCallTransactionId);
    }

}
