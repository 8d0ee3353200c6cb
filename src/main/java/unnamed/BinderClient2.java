/*
 * Adds nothing to AdBinderStub; its constructor passes all three arguments straight to the parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient2 extends AdBinderStub
{
    public BinderClient2(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
