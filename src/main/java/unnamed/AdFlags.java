package unnamed;

/** Keys of the ads code's flags, each with the value it has while unset. */
public final class AdFlags {
    /** Whether SharedUtils.logEvent passes events on; off unless set. */
    public static final BooleanFlagKey eventLoggingEnabled = new BooleanFlagKey("event_logging_enabled", Boolean.FALSE);

    /** Whether clearing the ads storage in idless mode also deletes OfflineUpload.db; off unless set. */
    public static final BooleanFlagKey clearOfflineUploadDb = new BooleanFlagKey("clear_offline_upload_db", Boolean.FALSE);

    /** Whether SessionCapture records the width and height of each loaded ad; off unless set. */
    public static final BooleanFlagKey CAPTURE_DIMENSIONS = new BooleanFlagKey("capture_ad_dimensions", Boolean.FALSE);

    private AdFlags() {
    }

    /** Shortest time between two frame callbacks of an ad video's texture, in ms; 0 (none) unless set. */
    public static final BooleanFlagKey minFrameIntervalMs = new BooleanFlagKey("video_frame_min_interval_ms", 0L);

    /** Whether ExponentialBackoff tells its listener of each step back; off unless set. */
    public static final BooleanFlagKey BACKOFF_LOGGING = new BooleanFlagKey("backoff_logging_enabled", Boolean.FALSE);

    /** Attempts after which ExponentialBackoff gives up at its longest delay; below 0 (never) unless set. */
    public static final BooleanFlagKey BACKOFF_RETRY_LIMIT = new BooleanFlagKey("backoff_retry_limit", -1);
}
