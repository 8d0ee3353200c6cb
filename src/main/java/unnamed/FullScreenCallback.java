package unnamed;

/** The app's full-screen ad content callback (FullScreenContentCallback), told by FullScreenCallbackStub when the ad shows, is dismissed or fails to show. */
public interface FullScreenCallback {
    void notifyDismissed();

    void notifyFailedToShow();

    void notifyShown();
}
