/*
 * Decodes safe-parcelable objects. Each reader walks field headers until the end position returned
 * by validateObjectHeader, keeps the field ids it knows and skips the rest, then checks that the
 * parcel stopped exactly at that end. createFromParcel and newArray switch on the same kinds.
 * Kinds 7 and 14 share readOneString and differ only in the field id they read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of the SDK's safe-parcelable classes; kind picks the class. Kind 2 reads
 * an AdErrorParcel, kind 6 an IntPairParcelable, kind 7 a TokenParcelable, kind 14 a
 * StringParcelable. A kind with no reader here fails when asked to read.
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
                // end is the absolute parcel position where this object's fields stop, and the
                // loop reads headers until dataPosition reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields absent from the parcel keep these values: code 0, and null for the
                // strings, the cause and the binder.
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
                            // The nested error is decoded through AdErrorParcel.CREATOR, so a
                            // cause can carry its own cause.
                            cause = (AdErrorParcel) SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                            break;
                        case 5:
                            responseInfoBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            // An unknown id is skipped by the size in its header, so parcels with
                            // extra fields still decode.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws when reading stopped away from end, for example when a field's size ran
                // past the object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdErrorParcel(code, domain, message, cause, responseInfoBinder);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // An id that never appears leaves 0, so a parcel holding only field 2 with value 5
                // gives IntPairParcelable(0, 5).
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntPairParcelable(first, second);
            }
            case 7:
                // The token's string is stored under field id 15, while kind 14's string uses id
                // 1.
                return new TokenParcelable(readOneString(parcel, 15));
            case 14:
                return new StringParcelable(readOneString(parcel, 1));
            default:
                // Any other kind throws IllegalStateException naming the kind, instead of
                // returning null.
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }

    // Reads an object whose only field is the string with the given id.
    private static String readOneString(Parcel parcel, int fieldId) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If the id occurs twice, the later string replaces the earlier one. If it never
            // occurs, null is returned.
            if (SafeParcelReader.getFieldId(header) == fieldId) {
                value = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return value;
    }

    @Override
    public Object[] newArray(int size) {
        // Each kind gets an array of the same class its createFromParcel case builds.
        switch (kind) {
            case 2:
                return new AdErrorParcel[size];
            case 6:
                return new IntPairParcelable[size];
            case 7:
                return new TokenParcelable[size];
            case 14:
                return new StringParcelable[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }
}
