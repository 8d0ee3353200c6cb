package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote side told of the ad web view's configuration, as its serialized text (CallbackHolder.onEvent). */
public interface RemoteCallback extends IInterface {
    void onResult(String serializedConfiguration) throws RemoteException;
}
