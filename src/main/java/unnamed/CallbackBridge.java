/*
 * Adapts BaseCallback hooks to one PreloadResultCallback. Clearing the listener delivers a null
 * result, and both error hooks deliver an ErrorData. Closing calls close, and both completion
 * hooks call complete.
 */
package unnamed;

public class CallbackBridge extends BaseCallback {

    public final PreloadResultCallback callback;

    public CallbackBridge(
            PreloadCache preloadCache,
            PreloadEventListener preloadEventListener,
            PreloadService preloadService,
            ProxyService proxyService,
            ResourceService resourceService,
            AdMarkup adMarkup,
            AdEventListener eventListener,
            SessionManager sessionManager,
            BackupCache backupCache,
            PreloadResultCallback callback,
            ErrorReporter errorReporter) {
        // The superclass takes these in a different order from this constructor, with adMarkup
        // last, so the arguments are reordered here.
        super(preloadCache,
                preloadEventListener,
                preloadService,
                proxyService,
                resourceService,
                eventListener,
                backupCache,
                sessionManager,
                errorReporter,
                adMarkup);
        this.callback = callback;
    }

    @Override
    public final void clearListener() {
        callback.deliverResult(null);
    }

    @Override
    public final void onClose() {
        callback.close();
    }

    @Override
    public final void onResult(ErrorData error) {
        callback.deliverResult(error);
    }

    @Override
    public final void onErrorDetails(ErrorDetails errorCode) {
        // Copies code and message into ErrorData so both error paths hand the callback the same
        // type.
        ErrorData errorData = new ErrorData(errorCode.getCode(), errorCode.getMessage());
        callback.deliverResult(errorData);
    }

    @Override
    public final void onCompleted() {
        callback.complete();
    }

    @Override
    public final void onFinished() {
        callback.complete();
    }
}
