package events;

/** Posted on the app's bus when the older premium dialog's buy button is tapped. */
public class PremiumPurchaseRequestedEvent {
}
