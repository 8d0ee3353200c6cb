/*
 * Continuation state for `SuspendingSource.execute`: it keeps the resume result and step label and
 * re-enters `execute` with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase
{
    public SuspendingSource L$0;
    public int label;
    public Object result;
    public final SuspendingSource this$0;
    
    public SuspendingContinuation2(final SuspendingSource this$0, final ContinuationBase continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The high bit flags a resume while the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
