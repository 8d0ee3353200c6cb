package unnamed;

/** Carries the billing manager to the disconnect notice (DispatchRunnable kind 7). */
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
