package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored transform write: the document it applies to and its field transforms.
 */
public final class DocumentTransformProto {
    private final String document;
    private final List fieldTransforms;

    public DocumentTransformProto(String document, List fieldTransforms) {
        this.document = document;
        this.fieldTransforms = Collections.unmodifiableList(fieldTransforms);
    }

    public String getDocument() {
        return document;
    }

    public List getFieldTransforms() {
        return fieldTransforms;
    }
}
