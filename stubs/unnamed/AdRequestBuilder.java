// Stand-in for the ad SDK's ad request builder: it only records the request's kind, since no
// request is ever sent.
package unnamed;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
