/*
 * A builder over an ArrayValueProto.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds an ArrayValueProto.
 */
public final class ArrayValueBuilder extends AbstractByteInput {
    public ArrayValueBuilder(ArrayValueProto instance) {
        super(instance);
    }

    @Override
    protected Object copyOf(Object message) {
        // Each copy gets its own ArrayList, so adding values to the copy leaves the source's list
        // untouched.
        return new ArrayValueProto(new ArrayList(((ArrayValueProto) message).values));
    }
}
