/*
 * Client-side binder stub. Each method writes its arguments in a fixed order, makes a transaction
 * with a fixed code (3 for the V2 call, 2 for the other), and wraps the result as an AdContentView
 * through DurationFormatter.wrap. The write order must match the order in which the receiving side
 * reads, or the arguments will be read wrongly.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy2 extends AdBinderStub {
    public ServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final AdContentView createContentViewV2(ParcelablePayload parcelablePayload, String str, int i, ParcelablePayload parcelablePayload2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelableWriter.writeParcelable(obtainParcel, parcelablePayload);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelableWriter.writeParcelable(obtainParcel, parcelablePayload2);
        // Only the transaction code sets this method apart from createContentView; the arguments
        // are written the same way.
        return DurationFormatter.wrap(transact(obtainParcel, 3));
    }

    public final AdContentView createContentView(ParcelablePayload parcelablePayload, String str, int i, ParcelablePayload parcelablePayload2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelableWriter.writeParcelable(obtainParcel, parcelablePayload);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelableWriter.writeParcelable(obtainParcel, parcelablePayload2);
        return DurationFormatter.wrap(transact(obtainParcel, 2));
    }
}
