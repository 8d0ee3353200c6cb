/*
 * Binder-backed IInterface whose constructor passes the binder, descriptor and code to l34
 * unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy3 extends l34 implements IInterface {
    public ServiceProxy3(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
