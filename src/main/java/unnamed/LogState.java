package unnamed;

/** The lock object that guards the shared logging state (CallbackHolder.LOCK). */
public final class LogState {
}
