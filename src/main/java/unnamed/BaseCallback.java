/*
 * Holds the collaborators an ad preload's callback needs and declares the events a subclass must
 * handle: the result with its error data, error details, close, completion, finish and clearing of
 * the listener. The base does no work of its own; the constructor only stores the ten services and
 * the ad markup in public final fields that subclasses read.
 */
package unnamed;

/**
 * Base of the callbacks of an ad preload: holds the services the preload works with and is told
 * of its result, errors, close and completion.
 */
public abstract class BaseCallback {
    public final PreloadCache preloadCache;
    public final PreloadEventListener preloadEventListener;
    public final PreloadService preloadService;
    public final ProxyService proxyService;
    public final ResourceService resourceService;
    public final AdEventListener eventListener;
    public final BackupCache backupCache;
    public final SessionManager sessionManager;
    public final ErrorReporter errorReporter;
    public final AdMarkup adMarkup;

    /**
     * Arguments are stored as given with no null check, so a subclass must be passed every service
     * it later uses.
     */
    public BaseCallback(PreloadCache preloadCache, PreloadEventListener preloadEventListener, PreloadService preloadService,
            ProxyService proxyService, ResourceService resourceService, AdEventListener eventListener, BackupCache backupCache,
            SessionManager sessionManager, ErrorReporter errorReporter, AdMarkup adMarkup) {
        this.preloadCache = preloadCache;
        this.preloadEventListener = preloadEventListener;
        this.preloadService = preloadService;
        this.proxyService = proxyService;
        this.resourceService = resourceService;
        this.eventListener = eventListener;
        this.backupCache = backupCache;
        this.sessionManager = sessionManager;
        this.errorReporter = errorReporter;
        this.adMarkup = adMarkup;
    }

    public abstract void clearListener();

    public abstract void onClose();

    public abstract void onResult(ErrorData error);

    public abstract void onErrorDetails(ErrorDetails errorDetails);

    public abstract void onCompleted();

    public abstract void onFinished();
}
