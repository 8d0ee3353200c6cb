/*
 * Rebuilds SparseParcelable states from a parcel for the Parcelable framework, with or without a
 * class loader; whatever kind it was made with, each method yields SparseParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates saved states from a parcel; kind 4 makes SparseParcelable.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SparseParcelable> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SparseParcelable createFromParcel(Parcel in, ClassLoader loader) {
        return new SparseParcelable(in, loader);
    }

    @Override
    public final SparseParcelable createFromParcel(Parcel in) {
        // With no loader given, null is handed on as the loader.
        return new SparseParcelable(in, null);
    }

    @Override
    public final SparseParcelable[] newArray(int size) {
        return new SparseParcelable[size];
    }
}
