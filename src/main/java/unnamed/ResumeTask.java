package unnamed;

/**
 * Run on the engine's executor once a transport is done (kind 2): the transport leaves the engine's
 * pending ones, and a shut-down engine with none left ends.
 */
public final class ResumeTask implements Runnable {
    public final Transport transport;
    public final int kind;

    public ResumeTask(Transport transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final Engine engine = transport.owner.engine;
        engine.pendingTasks.remove(transport);
        if (engine.stateHolder.state == EngineState.SHUTDOWN && engine.pendingTasks.isEmpty()) {
            new ShutdownTask(engine, 2).run();
        }
    }
}
