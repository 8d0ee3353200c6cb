package unnamed;

/** Hands the paywall its current set-up (App.paywallConfigProvider); DEFAULT until another is set. */
public final class PaywallConfigProvider {
    public volatile PaywallConfig config = PaywallConfig.DEFAULT;

    public final PaywallConfig getConfig() {
        return this.config;
    }
}
