package unnamed;

/** A source of events that BillingOverrides registers its callback with. */
public interface EventSource {
    void register(OverridesCallback callback);
}
