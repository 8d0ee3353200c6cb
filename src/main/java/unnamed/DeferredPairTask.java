package unnamed;

/**
 * A task posted to the main thread that ties two objects together once the current message ends.
 * Kind 1: gives the recreation callbacks (first) the token of the activity being recreated (second).
 */
public final class DeferredPairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredPairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        }
    }
}
