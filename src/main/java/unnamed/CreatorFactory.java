package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of the SDK's safe-parcelable classes; kind picks the class. Kind 2 reads
 * an AdErrorParcel. A kind with no reader here fails when asked to read.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String domain = null;
                String message = null;
                AdErrorParcel cause = null;
                IBinder responseInfoBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            domain = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            message = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            cause = (AdErrorParcel) SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                            break;
                        case 5:
                            responseInfoBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdErrorParcel(code, domain, message, cause, responseInfoBinder);
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new AdErrorParcel[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }
}
