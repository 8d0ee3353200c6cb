package unnamed;

import android.os.IInterface;

/**
 * Binder interface with a single callback that receives an AdErrorParcel result.
 */
public interface ResultCallback5 extends IInterface {
    void onResult(AdErrorParcel result);
}
