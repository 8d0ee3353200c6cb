package unnamed;

/**
 * Base of the board's controllers: the view a controller drives is attached while its screen
 * exists and released when the screen goes away.
 */
public abstract class BaseController {
    public final int kind;
    public Object attachedView;

    public BaseController(int kind) {
        this.kind = kind;
    }

    public void attach(Object view) {
        attachedView = view;
    }

    public void release() {
        attachedView = null;
    }
}
