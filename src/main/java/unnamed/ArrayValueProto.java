/*
 * An ordered list of values. newBuilder starts one on a fresh mutable list, addValue appends in
 * place, and readers get a read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An array value: its elements in order.
 */
public final class ArrayValueProto {
    /**
     * DEFAULT wraps an immutable empty list, so calling addValue on it throws
     * UnsupportedOperationException.
     */
    public static final ArrayValueProto DEFAULT = new ArrayValueProto(Collections.emptyList());

    final List values;

    ArrayValueProto(List values) {
        this.values = values;
    }

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder(new ArrayValueProto(new ArrayList()));
    }

    public static void addValue(ArrayValueProto message, ProtoValue value) {
        message.values.add(value);
    }

    public final List getValuesList() {
        return Collections.unmodifiableList(this.values);
    }

    public final int getValuesCount() {
        return this.values.size();
    }
}
