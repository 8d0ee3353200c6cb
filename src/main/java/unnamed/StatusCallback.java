package unnamed;

import android.os.IInterface;

/**
 * Binder interface notified of {@link ServiceStatus} changes.
 */
public interface StatusCallback extends IInterface {
		void onStatusChanged(ServiceStatus status);
}
