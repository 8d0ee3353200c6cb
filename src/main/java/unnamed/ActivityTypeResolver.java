package unnamed;

/**
 * Supplies what an activity of one type is built with: the task context the component graph hands
 * to that activity.
 */
public final class ActivityTypeResolver {
    public final TaskContext provider;

    public ActivityTypeResolver(TaskContext context) {
        this.provider = context;
    }
}
