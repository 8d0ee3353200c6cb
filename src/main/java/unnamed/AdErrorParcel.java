package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorParcel extends o1 {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new CreatorFactory(2);
    public final int code;
    public final String domain;
    public final String message;
    public AdErrorParcel cause;
    public IBinder responseInfoBinder;

    public AdErrorParcel(int code, String domain, String message, AdErrorParcel cause, IBinder responseInfoBinder) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseInfoBinder = responseInfoBinder;
    }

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

    public final st1 toResponseInfo() {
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
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (queryLocalInterface instanceof VideoInfo) {
                responseInfoProxy = (VideoInfo) queryLocalInterface;
            } else {
                responseInfoProxy = new ResponseInfoProxy(iBinder);
            }
        }
        ResponseInfoWrapper responseInfoWrapper = null;
        if (responseInfoProxy != null) {
            responseInfoWrapper = new ResponseInfoWrapper(responseInfoProxy);
        }
        return new st1(this.code, this.domain, this.message, adErrorInfo, responseInfoWrapper);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = BoardShareCodec.beginParcelField(parcel, 20293);
        BoardShareCodec.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        BoardShareCodec.writeStringField(parcel, 2, this.domain);
        BoardShareCodec.writeStringField(parcel, 3, this.message);
        BoardShareCodec.writeParcelableField(parcel, 4, this.cause, i);
        BoardShareCodec.writeBinderField(parcel, 5, this.responseInfoBinder);
        BoardShareCodec.finishParcelField(parcel, start);
    }
}
