package unnamed;

import java.util.List;

/**
 * A session of a crash report: who generated it, its ids, when it started and ended, whether it
 * crashed, the app, user, operating system and device it ran on, and its events.
 */
public final class SessionReportImpl extends SessionReport {
    public String generator;
    public String identifier;
    public String appQualitySessionId;
    public long startedAt;
    public Long endedAt;
    public boolean crashed;
    public Object app;
    public Object user;
    public Object os;
    public Object device;
    public List events;
    public int generatorType;
}
