/*
 * Writes trace events to a shared java.util.logging logger and prefixes each message with the
 * owner's id. Constructing an instance immediately logs a "created" event stamped with the given
 * timestamp.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class EventLog {
    public static final Logger LOGGER = Logger.getLogger(ChannelTracing.class.getName());
    public final LogId owner;
    public final Object lock = new Object();

    public EventLog(LogId owner, long creationTimestamp, String description) {
        this.owner = owner;
        appendEvent(new TraceEvent(description.concat(" created"), TraceSeverity.CT_INFO, creationTimestamp, null));
    }

    public static void log(LogId logId, Level level, String message) {
        Logger logger = LOGGER;
        // Checking the level first skips building the message when it would be discarded.
        if (logger.isLoggable(level)) {
            LogRecord logRecord = new LogRecord(level, "[" + logId + "] " + message);
            // The logger name is set as the source class and "log" as the method, so the logger
            // has no need to infer a caller.
            logRecord.setLoggerName(logger.getName());
            logRecord.setSourceClassName(logger.getName());
            logRecord.setSourceMethodName("log");
            logger.log(logRecord);
        }
    }

    public final void appendEvent(TraceEvent event) {
        Level level;
        // Severity ordinal 2 maps to FINER, 3 to FINE, and any other ordinal to FINEST; for
        // example, ordinal 0 gives FINEST.
        int ordinal = event.severity.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                level = Level.FINE;
            } else {
                level = Level.FINEST;
            }
        } else {
            level = Level.FINER;
        }
        synchronized (this.lock) {
        }
        log(this.owner, level, event.description);
    }
}
