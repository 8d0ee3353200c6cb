package unnamed;

/** The measurement's root object, as its config manager (hp7) reaches it: its log. */
public final class gr7 {
    public final va7 f = new va7();

    /** A component must have been created before it is used. */
    public static void h(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
