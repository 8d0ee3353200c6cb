package unnamed;

import androidx.collection.CircularArray;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.Job;

public final class ServiceHolder implements OnConstraintsStateChangedListener {
    public final SessionStore source;
    public final CircularArray queue;
    /** The work manager whose processor runs the foreground work. */
    public WorkManagerImpl store;
    public final Object syncLock = new Object();
    /** The tracked foreground work, by id. */
    public final Map<WorkGenerationalId, WorkSpec> map = new LinkedHashMap<>();
    /** Watches the constraints of the tracked work. */
    public WorkConstraintsTracker context;
    /** Holds the task dispatcher the constraint listening runs on (in its config). */
    public PopupMenuBuilder payload;
    /** The constraint-listening job of each tracked work, by id. */
    public final Map<WorkGenerationalId, Job> cache = new HashMap<>();
    public ServiceHolder(SessionStore source) {
        this.source = source;
        this.queue = new CircularArray(6);
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec workSpec, ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            store.stopForegroundWork(WorkSpecKt.generationalId(workSpec), ((ConstraintsState.ConstraintsNotMet) state).getReason());
        }
    }
}
