package unnamed;

/**
 * Adds nothing to BaseWrapper. It only fixes the wrapped type to GeneratedMessageBase.
 */
public final class ParentTaskWrapper extends BaseWrapper {
    public ParentTaskWrapper(GeneratedMessageBase parentTask) {
        super(parentTask);
    }
}
