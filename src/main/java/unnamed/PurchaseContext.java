package unnamed;

/** What a purchase refresh writes to (the session preferences) and which purchases it counts (the filter). */
public final class PurchaseContext {
    public final Object preferences;
    public final Object filter;

    public PurchaseContext(AppPreferences preferences, PurchaseFilter filter) {
        this.preferences = preferences;
        this.filter = filter;
    }
}
