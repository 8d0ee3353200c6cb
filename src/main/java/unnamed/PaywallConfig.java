package unnamed;

/**
 * How the paywall is set up for this user: promo prices, whether the account already holds a
 * subscription and its seats and type, and whether subscriptions are offered at all. DEFAULT is
 * used while nothing is stored.
 */
public final class PaywallConfig {
    public static final PaywallConfig DEFAULT = new PaywallConfig(false, false, 0, 0, true);

    public final boolean promoActive;
    public final boolean hasSubscription;
    public final int seatCount;
    public final int accountType;
    public final boolean subscriptionsEnabled;

    public PaywallConfig(boolean promoActive, boolean hasSubscription, int seatCount, int accountType, boolean subscriptionsEnabled) {
        this.promoActive = promoActive;
        this.hasSubscription = hasSubscription;
        this.seatCount = seatCount;
        this.accountType = accountType;
        this.subscriptionsEnabled = subscriptionsEnabled;
    }
}
