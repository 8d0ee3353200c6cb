/*
 * Declares a Binder interface with one call taking a client id and table names. Its descriptor
 * swaps each '$' for '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void r3(int clientId, String[] tables);
}
