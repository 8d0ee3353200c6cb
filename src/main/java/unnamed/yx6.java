package unnamed;

/**
 * Schedules work: a() runs a task after a delay in milliseconds, zzb() is
 * told when a call has finished.
 */
public interface yx6 {
    void a(Runnable task, long delayMillis);

    void zzb();
}
