/*
 * Runnable holding an owner and a start and end time; running it posts a BackgroundTask that wraps
 * this object, with the constant 27, to the owner's scheduler.
 */
package unnamed;

import java.util.Objects;

public final class DelayedTask2 implements Runnable {
    public final ServiceHost owner;
    public final long startTime;
    public final long endTime;

    public DelayedTask2(ServiceHost owner, long startTime, long endTime) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        this.owner.getScheduler().post(new BackgroundTask(this, 27));
    }
}
