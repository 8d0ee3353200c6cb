package unnamed;

import android.os.RemoteException;

/**
 * Ads SDK internal (shrunk name): the remote delegate of a native ad view; W() sets its media
 * content.
 */
public interface id5 {
    void W(Object mediaContent) throws RemoteException;
}
