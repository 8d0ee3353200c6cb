package unnamed;

/** What the ad server answered for a load, held for the app through its remote description. */
public final class ResponseInfoWrapper {
    public final VideoInfo info;

    public ResponseInfoWrapper(VideoInfo info) {
        this.info = info;
    }
}
