package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A client of a remote service: once connected it asks for the service with its scopes; a failed
 * connection goes to failedListener.
 */
public class RemoteServiceClient {
    public ConnectionFailedListener failedListener;
    public final Set scopes = new LinkedHashSet();
    public Set grantedScopes = Collections.EMPTY_SET;
    public Object accountAccessor;

    public Set getScopes() {
        return scopes;
    }

    public void getRemoteService(Object accessor, Set requestedScopes) {
        this.accountAccessor = accessor;
        this.grantedScopes = new LinkedHashSet(requestedScopes);
    }
}
