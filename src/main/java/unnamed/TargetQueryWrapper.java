package unnamed;

/**
 * A query listened to as a query target.
 */
public final class TargetQueryWrapper extends TargetBase {
    public final QueryTarget target;

    public TargetQueryWrapper(QueryTarget target) {
        this.target = target;
    }
}
