/*
 * Builds a DnsResolver for a target URI whose scheme is "dns", taking the host name from the URI
 * path after its leading slash. Equality, hashing and toString all delegate to the URI, so two
 * factories for the same target are interchangeable in sets and maps.
 */
package unnamed;

import java.net.URI;

public final class DnsTargetFactory implements ResolverFactory {
    public final URI targetUri;

    public DnsTargetFactory(URI uri) {
        // Fails fast with a NullPointerException on a null URI, rather than later in newResolver.
        uri.getClass();
        this.targetUri = uri;
    }

    @Override
    public final DnsResolver newResolver(ResolverProvider provider, ResolverArgs args) {
        URI uri = this.targetUri;
        ((DnsResolverProvider) provider).getClass();
        // Other schemes return null instead of throwing, which tells the caller this factory does
        // not handle the target.
        if (!"dns".equals(uri.getScheme())) {
            return null;
        }
        String path = uri.getPath();
        ConfigSource.checkNotNull(path, "targetPath");
        ConfigSource.checkArgument(path.startsWith("/"), "the path component (%s) of the target (%s) must start with '/'", path, uri);
        // Drops the leading slash, e.g. the path "/example.org:443" becomes "example.org:443".
        String substring = path.substring(1);
        uri.getAuthority();
        SharedResource sharedResource = ResolverDefaults.SHARED_RESOURCE;
        TimerSupplier timerSupplier = new TimerSupplier();
        return new DnsResolver(substring, args, sharedResource, timerSupplier, DnsResolverProvider.enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DnsTargetFactory)) {
            return false;
        }
        return this.targetUri.equals(((DnsTargetFactory) obj).targetUri);
    }

    @Override
    public final int hashCode() {
        return this.targetUri.hashCode();
    }

    @Override
    public final String toString() {
        return this.targetUri.toString();
    }
}
