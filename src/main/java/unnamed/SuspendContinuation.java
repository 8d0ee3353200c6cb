package unnamed;

public final class SuspendContinuation extends m70 {
   public Object result;

   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this continuation as resumed for the suspending call.
      this.label |= Integer.MIN_VALUE;
      return SuspendHelper.run(null, null, this);
   }

   public SuspendContinuation(Continuation2 completion) {
      super(completion);
   }
}
