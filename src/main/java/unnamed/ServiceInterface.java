package unnamed;

import android.os.IInterface;

/**
 * The remote interface ServiceProxy speaks for.
 */
public interface ServiceInterface extends IInterface {
}
