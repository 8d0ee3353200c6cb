package unnamed;

/** Whether the measurement components have been activated; set once, never cleared. */
public final class ActivationState {
    public boolean active;
}
