package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this continuation as resumed for the suspending call.
      this.label |= Integer.MIN_VALUE;
      return SuspendHelper.run(null, null, this);
   }

   public SuspendContinuation(Continuation completion) {
      super(completion);
   }
}
