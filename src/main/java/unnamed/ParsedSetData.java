package unnamed;

import java.util.List;

/**
 * User data parsed for a set: the source (1 set, 2 set with merge), the document's fields, the
 * field mask and the field transforms.
 */
public final class ParsedSetData {
    public final int source;
    public final FieldMap data;
    public final FieldMaskSet fieldMask;
    public final List transforms;

    public ParsedSetData(int source, FieldMap data, FieldMaskSet fieldMask, List transforms) {
        this.source = source;
        this.data = data;
        this.fieldMask = fieldMask;
        this.transforms = transforms;
    }
}
