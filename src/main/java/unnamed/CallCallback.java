/*
 * Abstract callback for a call, reporting failure with a message and cause, cancellation,
 * readiness, headers, and each response message with its result.
 */
package unnamed;

public abstract class CallCallback {
    public abstract void onFailure(String message, Throwable cause);

    public abstract void onCancelled();

    public abstract void onReady();

    public abstract void onHeaders(com.google.protobuf.GeneratedMessageLite headers);

    public abstract void onMessage(CallResult response, ResponseMessage message);
}
