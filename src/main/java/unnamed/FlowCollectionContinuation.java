package unnamed;

public final class FlowCollectionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public CollectingFlow outerFlow;
    public final CollectingFlow flow;

    public FlowCollectionContinuation(CollectingFlow flow, ContinuationHandle completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label keeps the resume point that collect reads when it is called again.
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Collection starts again with this continuation and a null first argument.
        return this.flow.collect(null, this);
    }
}
