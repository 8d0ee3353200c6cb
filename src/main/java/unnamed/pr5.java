package unnamed;

import android.os.RemoteException;

/**
 * The app-event listener of an ad (a name and its data), called across a binder.
 */
public interface pr5 {
    void o(String name, String data) throws RemoteException;
}
