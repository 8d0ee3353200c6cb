package unnamed;

/** Told on the main thread how a repository task ended: with its result, or with the exception that stopped it. */
public interface TaskListener {
    void onSuccess(Object result);

    void onError(Exception e);
}
