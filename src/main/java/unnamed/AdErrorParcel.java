/*
 * Holds an ad error's code, domain and message, plus an optional cause and an optional
 * response-info binder. It turns them into the AdErrorInfo and LoadAdErrorInfo values the rest of
 * the code uses. As a safe parcel it writes itself under field ids 1 to 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdErrorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new CreatorFactory(2);
    public final int code;
    public final String domain;
    public final String message;
    /**
     * May be null; only its own code, domain and message are read when converting, never its
     * cause.
     */
    public AdErrorParcel cause;
    public IBinder responseInfoBinder;

    public AdErrorParcel(int code, String domain, String message, AdErrorParcel cause, IBinder responseInfoBinder) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseInfoBinder = responseInfoBinder;
    }

    /**
     * The cause chain is cut to one level, because the nested AdErrorInfo always gets null as its
     * cause. For example, error 3 caused by 0, which was caused by 1, becomes AdErrorInfo(3, …,
     * AdErrorInfo(0, …, null)).
     */
    public final AdErrorInfo toAdError() {
        AdErrorInfo adError;
        AdErrorParcel adErrorParcel = this.cause;
        if (adErrorParcel == null) {
            adError = null;
        } else {
            adError = new AdErrorInfo(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message, null);
        }
        return new AdErrorInfo(this.code, this.domain, this.message, adError);
    }

    public final LoadAdErrorInfo toResponseInfo() {
        AdErrorInfo adErrorInfo;
        VideoInfo responseInfoProxy;
        AdErrorParcel adErrorParcel = this.cause;
        if (adErrorParcel == null) {
            adErrorInfo = null;
        } else {
            adErrorInfo = new AdErrorInfo(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message, null);
        }
        IBinder iBinder = this.responseInfoBinder;
        if (iBinder == null) {
            responseInfoProxy = null;
        } else {
            // queryLocalInterface returns the local object only when it was attached under this
            // descriptor, as in the same process. Any other binder is wrapped in a
            // ResponseInfoProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof VideoInfo) {
                responseInfoProxy = (VideoInfo) queryLocalInterface;
            } else {
                responseInfoProxy = new ResponseInfoProxy(iBinder);
            }
        }
        // A null binder leaves the response info null in the result, rather than pointing at a
        // wrapper with nothing behind it.
        ResponseInfoWrapper responseInfoWrapper = null;
        if (responseInfoProxy != null) {
            responseInfoWrapper = new ResponseInfoWrapper(responseInfoProxy);
        }
        return new LoadAdErrorInfo(this.code, this.domain, this.message, adErrorInfo, responseInfoWrapper);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The ids 1 to 5 are how a reader matches fields, so they must stay as they are. With
        // false, a null string, cause or binder is left out of the parcel instead of being written
        // as a null entry.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.domain, false);
        SafeParcelWriter.writeString(parcel, 3, this.message, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.cause, i, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseInfoBinder, false);
        // Goes back and fills in the object's total length from the position that
        // beginObjectHeader returned.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
