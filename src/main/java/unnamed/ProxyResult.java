package unnamed;

import java.net.InetSocketAddress;

/** A proxy to reach a target through: the proxy's address and the target it was asked for. */
public final class ProxyResult {
    public final InetSocketAddress proxyAddress;
    public final InetSocketAddress targetAddress;

    public ProxyResult(InetSocketAddress proxyAddress, InetSocketAddress targetAddress) {
        this.proxyAddress = proxyAddress;
        this.targetAddress = targetAddress;
    }

    @Override
    public String toString() {
        return "proxy " + proxyAddress + " to " + targetAddress;
    }
}
