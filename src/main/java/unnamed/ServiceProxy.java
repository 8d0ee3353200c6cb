package unnamed;

import android.os.IBinder;

/**
 * A binder proxy implementing {@link ServiceInterface} on top of {@link AdBinderStub}.
 */
public final class ServiceProxy extends AdBinderStub implements ServiceInterface {

		public ServiceProxy(IBinder binder, String interfaceToken, int transactionCode) {
				super(binder, interfaceToken, transactionCode);
		}
}
