package unnamed;

import com.google.protobuf.Internal;

public final class ListCapacity {
    // Replaces an immutable list stored at the given offset with a larger mutable copy.
    public static Internal.ProtobufList ensureCapacity(Object instance, long offset) {
        Internal.ProtobufList target = (Internal.ProtobufList) UnsafeAccess2.getObject(instance, offset);

        if (!((Internal.ProtobufList) target).isModifiable()) {
            Internal.ProtobufList list = (Internal.ProtobufList) target;
            // An empty list grows to 10 slots; otherwise capacity doubles, e.g. 16 becomes 32.
            target = list.mutableCopyWithCapacity(list.size() == 0 ? 10 : list.size() * 2);
            UnsafeAccess2.putObject(instance, offset, target);
        }
        return target;
    }
}
