/*
 * A SetProvider holding nothing: size is 0, keySet is the shared immutable empty set, and apply
 * leaves the target and options untouched.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider extends SetProvider {
    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Set keySet() {
        return Collections.EMPTY_SET;
    }

    @Override
    public final void apply(TargetRecord targetRecord, ApplyOptions applyOptions) {
    }
}
