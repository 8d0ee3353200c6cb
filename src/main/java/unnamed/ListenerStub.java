/*
 * AdBinderStub that, once connected, sends the request built by obtainRequest as a transaction
 * with code 1.
 */
package unnamed;

import android.os.IBinder;

public final class ListenerStub extends AdBinderStub implements ConnectionCallback
{
    @Override
    public final void onConnected() {
        this.sendTransaction(this.obtainRequest(), 1);
    }
    
    public ListenerStub(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
