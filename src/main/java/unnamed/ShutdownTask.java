package unnamed;

/**
 * Run on an Engine's executor; kind 2 ends a shut-down engine that has no transport left (TERMINATED).
 */
public final class ShutdownTask implements Runnable {
    public final Engine engine;
    public final int kind;

    public ShutdownTask(Engine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2 && engine.stateHolder.state == EngineState.SHUTDOWN && engine.pendingTasks.isEmpty()) {
            Engine.setState(engine, EngineState.TERMINATED);
        }
    }
}
