package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/** Finds the proxy, if any, the system's ProxySelector names for a target address. */
public final class ProxyDetector {
    /** The proxy for the target, or null to connect directly. */
    public ProxyResult resolve(InetSocketAddress target) {
        ProxySelector selector = ProxySelector.getDefault();
        if (selector == null) {
            return null;
        }
        String host = target.getHostString();
        if (host.indexOf(':') >= 0 && !host.startsWith("[")) {
            host = "[" + host + "]";
        }
        List<Proxy> proxies = selector.select(URI.create("https://" + host + ":" + target.getPort()));
        for (Proxy proxy : proxies) {
            SocketAddress address = proxy.address();
            if (proxy.type() == Proxy.Type.HTTP && address instanceof InetSocketAddress) {
                return new ProxyResult((InetSocketAddress) address, target);
            }
        }
        return null;
    }
}
