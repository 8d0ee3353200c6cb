package unnamed;

import android.os.Parcel;

/**
 * GMS internal (shrunk name): a bound service's proxy: J() gives a parcel with the interface
 * token written, K() sends it as the given transaction.
 */
public interface u64 {
    Parcel J();

    void K(Parcel data, int code);
}
