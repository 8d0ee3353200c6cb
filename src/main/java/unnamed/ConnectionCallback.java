package unnamed;

import android.os.IInterface;

/**
 * Binder interface with a single {@link #onConnected()} callback.
 */
public interface ConnectionCallback extends IInterface {

		void onConnected();
}
