package unnamed;

import android.os.IInterface;

/**
 * Binder interface with a single callback that receives an m96 result.
 */
public interface ResultCallback5 extends IInterface {
    void onResult(m96 result);
}
