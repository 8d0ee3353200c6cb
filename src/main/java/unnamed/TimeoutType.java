package unnamed;

/** Names the delayed tasks of the worker queue (WorkerQueue.schedule): what each timer is for. */
public enum TimeoutType {
    HEALTH_CHECK_TIMEOUT,
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
