package unnamed;

/** Told of a task's progress, and when its state is reset. */
public interface LifecycleHook {
    void onProgress(int progress, Object data);

    void onReset();
}
