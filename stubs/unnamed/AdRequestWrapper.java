// Stand-in for the ad SDK's ad request, made from a builder; it is handed to the stand-in
// AdLoader, which sends nothing.
package unnamed;

public final class AdRequestWrapper {
    public final AdRequestBuilder builder;

    public AdRequestWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
