package unnamed;

/** The callback BillingOverrides registers with its event source; it points back at its owner. */
public final class OverridesCallback {
    public final BillingOverrides owner;

    public OverridesCallback(BillingOverrides owner) {
        this.owner = owner;
    }
}
