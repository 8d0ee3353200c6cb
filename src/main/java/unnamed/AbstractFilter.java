/*
 * Filters work entries by a tracked value. accept needs appliesTo to pass and then asks the
 * subclass's matches about the source's current value. createFlow wraps this filter in a
 * FilterFlowBlock.
 */
package unnamed;

public abstract class AbstractFilter implements StateFilter {

    public final ValueTracker source;

    public AbstractFilter(ValueTracker source) {
        // getClass throws NullPointerException when source is null.
        source.getClass();
        this.source = source;
    }

    public abstract int sizeHint();

    @Override
    public final boolean accept(WorkEntry item) {
        return appliesTo(item) && this.matches(this.source.currentValue());
    }

    public abstract boolean matches(Object obj);

    @Override
    public final FlowBuilder createFlow(ConstraintInput scope) {
        scope.getClass();
        return new FlowBuilder(new FilterFlowBlock(this, null, 0), EmptyContext.INSTANCE, -2, BufferMode.SUSPEND);
    }
}
