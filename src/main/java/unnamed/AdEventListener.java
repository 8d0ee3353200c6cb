package unnamed;

/** Told when an ad request starts, and of the loaded ad's result (its size among it). */
public interface AdEventListener {
    void onStart(AdRequestInfo request);

    void captureDimensions(AdLoadResult result);
}
