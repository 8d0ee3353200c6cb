package unnamed;

import android.os.RemoteException;

/**
 * A bound ad service that answers a request.
 */
public interface BoundService {
    Object handle(ServiceRequest request) throws RemoteException;
}
