package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder callback stubs of the ads service: registers the stub under its interface
 * descriptor and hands each incoming call (after the interface check) to the transaction hook its
 * subclass overrides, which answers whether it handled the code.
 */
public abstract class StubBase extends Binder implements IInterface {

    protected StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the system's own (ping, dump...).
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply) || dispatchTransaction(code, data, reply) || handleTransaction(code, data, reply);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
