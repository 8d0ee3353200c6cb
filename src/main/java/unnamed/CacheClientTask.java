package unnamed;

/**
 * A step put on a client's queue to run after the current ones.
 * Kind 6: tells the document cache client (first) the user (second) it now works for.
 */
public final class CacheClientTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CacheClientTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((DocumentCacheClient) first).handleCredentialChange((UserTaskResult) second);
        }
    }
}
