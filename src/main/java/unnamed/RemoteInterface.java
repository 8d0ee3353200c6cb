package unnamed;

import android.os.IInterface;

/**
 * The remote interface RemoteProxy speaks for.
 */
public interface RemoteInterface extends IInterface {
}
