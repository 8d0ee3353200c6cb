package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Steps the running spring animations once per display frame (DispatchRunnable kind 2 is its frame
 * callback): the animations, the start times of delayed ones, whether the list has removed
 * entries to compact, and the system's animator duration scale.
 */
public final class FrameScheduler {
    private static final ThreadLocal<FrameScheduler> INSTANCE = new ThreadLocal<>();

    public final ArrayList animations = new ArrayList();
    public final SimpleArrayMap delayedStartTimes = new SimpleArrayMap();
    public boolean listDirty;
    public float durationScale = 1.0f;
    public final Dispatcher dispatcher = new Dispatcher(this);
    public final DispatchRunnable frameRunnable = new DispatchRunnable(this, 2);
    public final ChoreographerHolder choreographerHolder = new ChoreographerHolder();
    public TacticsRepository scaleListenerHolder;

    /** The scheduler of the calling thread, made on first use. */
    public static FrameScheduler getInstance() {
        FrameScheduler scheduler = INSTANCE.get();
        if (scheduler == null) {
            scheduler = new FrameScheduler();
            INSTANCE.set(scheduler);
        }
        return scheduler;
    }

    /** Hands each frame to its scheduler. */
    public static final class Dispatcher {
        public final FrameScheduler scheduler;

        public Dispatcher(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }
    }
}
