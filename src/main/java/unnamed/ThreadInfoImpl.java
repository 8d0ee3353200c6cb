package unnamed;

import java.util.List;

/**
 * A thread of a crash report: its name, importance and stack frames.
 */
public final class ThreadInfoImpl extends ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfoImpl(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
