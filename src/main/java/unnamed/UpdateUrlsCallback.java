package unnamed;

import android.os.IInterface;

/** The ads service's IUpdateUrlsCallback binder interface (UpdateUrlsCallbackStub, UpdateUrlsCallbackProxy). */
public interface UpdateUrlsCallback extends IInterface {
}
