package unnamed;

import android.os.RemoteException;

/**
 * The bound ad service's preconnect call.
 */
public interface PreconnectService {
    void preconnect(Object payload) throws RemoteException;
}
