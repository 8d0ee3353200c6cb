package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: writes the interface token into each request parcel and sends it
 * to the remote binder.
 */
public class AdBinderStub implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;
    public final int firstCallTransactionId;

    public AdBinderStub(IBinder remote, String interfaceDescriptor, int firstCallTransactionId) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
        this.firstCallTransactionId = firstCallTransactionId;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.interfaceDescriptor);
        return parcel;
    }

    public final Parcel obtainParcel() {
        return obtainRequest();
    }

    /** Sends the request one-way and recycles it. */
    public final void sendTransaction(Parcel request, int code) {
        try {
            this.remote.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            request.recycle();
        }
    }

    /** Sends the request, waits for the reply and returns it; the caller recycles the reply. */
    public final Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
