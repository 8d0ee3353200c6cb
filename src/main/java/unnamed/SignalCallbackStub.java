/*
 * Binder stub that registers the ISignalCallback interface descriptor and decodes incoming calls.
 * Code 3 goes to onSignalReceived, code 2 goes to onSignalError, code 1 is read and discarded, and
 * any other code returns false without writing a reply. Results reach the SignalListener given at
 * construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class SignalCallbackStub
extends StubBase
implements SignalCallback {
    public final SignalListener callback;

    public SignalCallbackStub(SignalRequester requester, SignalListener callback) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // The reads follow the order of the parcel: signal, then extra, then the bundle.
                String signal = data.readString();
                String extra = data.readString();
                Bundle bundle = (Bundle) ParcelUtils.createTypedObject(data, Bundle.CREATOR);
                // This checks that no unread data is left in the parcel once the arguments have
                // been read.
                ParcelUtils.enforceNoDataAvail(data);
                this.onSignalReceived(signal, bundle, extra);
            } else {
                String error = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                this.onSignalError(error);
            }
        } else {
            data.readString();
            data.readString();
            ParcelUtils.enforceNoDataAvail(data);
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onSignalReceived(String signal, Bundle bundle, String extra) {
        // Only the signal string is forwarded; the bundle and the extra string are dropped.
        ResultWrapper result = new ResultWrapper(new SignalPayload(signal, 9), 19);
        this.callback.onSuccess(result);
    }

    @Override
    public final void onSignalError(String error) {
        this.callback.onFailure(error);
    }
}
