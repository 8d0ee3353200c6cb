package unnamed;

/** The state BillingOverrides starts in before its source has told it anything. */
public final class PendingState {
}
