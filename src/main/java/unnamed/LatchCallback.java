/*
 * One-shot waiter for a Play services task: registered as its success, failure and cancel
 * listener, it counts the latch down from 1 to 0 on whichever outcome comes first, waking any
 * thread awaiting the latch. Later calls leave the count at 0.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements OnSuccessListener, OnFailureListener, OnCanceledListener
{
    public final CountDownLatch latch;
    
    public LatchCallback() {
        super();
        this.latch = new CountDownLatch(1);
    }
    
    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        this.latch.countDown();
    }
    
    @Override
    public final void onSuccess(final Object o) {
        this.latch.countDown();
    }
}
