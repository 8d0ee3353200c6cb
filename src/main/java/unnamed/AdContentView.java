package unnamed;

/** The content view of an ad (ClickableAdView.getOverlay, AdRemoteService, ServiceProxy2). */
public interface AdContentView {}
