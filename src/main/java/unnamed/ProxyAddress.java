package unnamed;

/** One address to connect to that goes through a proxy. */
public final class ProxyAddress {
    public final ProxyResult proxy;

    public ProxyAddress(ProxyResult proxy) {
        this.proxy = proxy;
    }

    @Override
    public String toString() {
        return "[" + proxy + "]";
    }
}
