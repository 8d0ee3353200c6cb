package unnamed;

/**
 * A dialog session held by SessionHolder.
 */
public abstract class BaseDialogSession {
}
