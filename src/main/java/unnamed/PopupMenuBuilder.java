package unnamed;

/**
 * A holder the shrinker merged several roles into: a screen presenter (the fragment it drives, null
 * once detached), the parts of a local write (batch, results, query view, document versions,
 * commit version) and a work configuration. Each caller reads only the fields of its role.
 */
public final class PopupMenuBuilder {
    public Object fragment;
    public Object batch;
    public Object results;
    public Object queryView;
    public Object versionMap;
    public Object menu;
    public Object config;

    /** True while a fragment is attached to this presenter. */
    public static boolean isAttached(PopupMenuBuilder builder) {
        return builder.fragment != null;
    }
}
