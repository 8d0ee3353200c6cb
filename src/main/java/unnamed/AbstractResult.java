package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A result that completes later; listeners and readers use its future.
 */
public class AbstractResult {
    public final SettableFuture future = SettableFuture.create();
}
