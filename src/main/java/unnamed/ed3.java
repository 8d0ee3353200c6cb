package unnamed;

/**
 * Ads SDK internal (shrunk name): the handle of a component found through an id3 helper.
 */
public final class ed3 implements ComponentHandle {
    public final Object component;

    public ed3(Object component) {
        this.component = component;
    }
}
