package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a connection's state, its two listeners and two sessions, the transports still pending,
 * and the serial executor its tasks run on. Shutting it down (TaskRunner kind 16) records the status,
 * drops the listeners and closes the sessions.
 */
public final class Engine {

    /** Holds the current state. */
    public static final class StateHolder {
        public EngineState state;
    }

    /** Stops what the engine has scheduled. */
    public interface Stopper {
        void stop();
    }

    /** The lifecycle of a session; closed on shutdown. */
    public interface Lifecycle {
        void close();
    }

    /** A session or listener told of the shutdown status. */
    public interface Session {
        void removeListener(CallStatus status);
    }

    /** Runs the engine's tasks one after another, in order, when flushed. */
    public static final class SerialExecutor {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

        public final synchronized void execute(Runnable task) {
            queue.add(task);
        }

        public final void flush() {
            Runnable task;
            while ((task = poll()) != null) {
                task.run();
            }
        }

        private synchronized Runnable poll() {
            return queue.poll();
        }
    }

    public final StateHolder stateHolder = new StateHolder();
    public CallStatus status;
    public Session listenerA;
    public Session listenerB;
    public final Stopper stopper;
    public final List<Object> pendingTasks = new ArrayList<>();
    public final SerialExecutor executor = new SerialExecutor();
    public Lifecycle lifecycleA;
    public Lifecycle lifecycleB;
    public Session sessionA;
    public Session sessionB;

    public Engine(Stopper stopper) {
        this.stopper = stopper;
    }

    public static void setState(Engine engine, EngineState state) {
        engine.stateHolder.state = state;
    }
}
