package unnamed;

/** A request's result as a payload (CallbackHolder.onPayload). */
public final class PayloadResult implements RequestResult {
}
