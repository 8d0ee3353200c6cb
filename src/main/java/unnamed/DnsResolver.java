package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Resolves a host name to the addresses to connect to, through a proxy when the system names one.
 * TaskRunner kind 13 runs one resolution and reports it on executor; resolving is true meanwhile.
 */
public final class DnsResolver {
    public static final Logger logger = Logger.getLogger(DnsResolver.class.getName());

    public final String hostname;
    public final int port;
    public final ProxyDetector proxySelector;
    public final Executor executor;
    public boolean resolving;
    public long lastResolvedAt;

    public DnsResolver(String hostname, int port, ProxyDetector proxySelector, Executor executor) {
        this.hostname = hostname;
        this.port = port;
        this.proxySelector = proxySelector;
        this.executor = executor;
    }

    /** The host's addresses, looked up directly. An unknown host gives a selection with its error. */
    public ConnectionRoute defaultRoute() {
        RouteSelection selection;
        try {
            List addresses = new ArrayList();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                addresses.add(new InetSocketAddress(address, port));
            }
            selection = new RouteSelection(null, addresses);
        } catch (UnknownHostException e) {
            selection = new RouteSelection(e, null);
        }
        return new ConnectionRoute(selection, RoutePool.EMPTY, null);
    }
}
