package unnamed;

/**
 * The task an OwnedRunnable stands for.
 */
public interface TaskHandle {
}
