package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored write: an update (a document with its fields), a delete (a document name) or a
 * transform, with the field transforms to apply after an update.
 */
public final class WriteProto {
    final DocumentProto update;
    final String delete;
    final DocumentTransformProto transform;
    final ArrayList updateTransforms;

    public WriteProto(DocumentProto update, String delete, DocumentTransformProto transform, List updateTransforms) {
        this.update = update;
        this.delete = delete;
        this.transform = transform;
        this.updateTransforms = new ArrayList(updateTransforms);
    }

    /** A builder holding a copy of the write. */
    public static WriteBuilder newBuilder(WriteProto prototype) {
        return new WriteBuilder(new WriteProto(prototype.update, prototype.delete, prototype.transform, prototype.updateTransforms));
    }

    public static void addUpdateTransforms(WriteProto message, FieldTransformProto transform) {
        message.updateTransforms.add(transform);
    }

    public boolean hasUpdate() {
        return update != null;
    }

    public DocumentProto getUpdate() {
        return update;
    }

    public String getDelete() {
        return delete;
    }

    public boolean hasTransform() {
        return transform != null;
    }

    public DocumentTransformProto getTransform() {
        return transform;
    }

    public List getUpdateTransformsList() {
        return java.util.Collections.unmodifiableList(updateTransforms);
    }

    /** The write in the wire format. */
    public byte[] toByteArray() {
        return WireEncoder.encode(this);
    }
}
