/*
 * Reads safe-parcel objects for Parcelable and makes arrays of them, choosing by kind on each
 * call. Both methods accept only kinds 2 and 5 and throw IllegalStateException for any other, so a
 * creator of another kind fails on first use.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A Parcelable.Creator of safe-parcelable classes; kind picks the class. Kind 2 reads a LongPair,
 * kind 5 a BaseParcelable (an object with no fields). A kind with no reader here fails when asked
 * to read.
 */
public final class LongPairCreator implements Parcelable.Creator {
    public final int kind;

    public LongPairCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 2) {
            // validateObjectHeader returns the end offset of this object's block; the loop reads
            // field headers until the position reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long start = 0L;
            long stop = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Field 1 is start and field 2 is stop; an absent field stays 0, a repeated one
                // keeps its last value, and other ids are skipped.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        start = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 2:
                        stop = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Checks that reading ended exactly at end before the pair is built.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LongPair(start, stop);
        }
        if (kind != 5) {
            throw new IllegalStateException("No parcel reader for kind " + kind);
        }
        // A BaseParcelable has no fields, so every field in its block is skipped and only the
        // block's bounds are checked.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BaseParcelable();
    }

    @Override
    public Object[] newArray(int size) {
        // newArray follows the same kind rules and gives an array of the class createFromParcel
        // makes.
        if (kind == 2) {
            return new LongPair[size];
        }
        if (kind != 5) {
            throw new IllegalStateException("No parcel reader for kind " + kind);
        }
        return new BaseParcelable[size];
    }
}
