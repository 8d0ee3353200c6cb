package unnamed;

/** An ad error met while loading an ad; it also carries what the ad server answered, when known. */
public final class LoadAdErrorInfo extends AdErrorInfo {
    public final ResponseInfoWrapper responseInfo;

    public LoadAdErrorInfo(int code, String domain, String message, AdErrorInfo cause, ResponseInfoWrapper responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }
}
