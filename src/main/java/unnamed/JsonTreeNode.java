/*
 * Base for JSON tree nodes, offering checked downcasts to object and primitive nodes and a
 * toString that renders the node as JSON text.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonTreeNode {
    /**
     * Always throws UnsupportedOperationException naming the concrete subclass, so the String
     * return is never reached.
     */
    public String rejectUnsupported() {
        Class cls = getClass();
        throw new UnsupportedOperationException(cls.getSimpleName());
    }

    public final JsonTreeObject getAsJsonObject() {
        if (this instanceof JsonTreeObject) {
            return (JsonTreeObject) this;
        }
        ResultFolderHandler.throwIllegalState("Not a JSON Object: ".concat(toString()));
        return null;
    }

    public final JsonTreePrimitive getAsJsonPrimitive() {
        if (this instanceof JsonTreePrimitive) {
            return (JsonTreePrimitive) this;
        }
        ResultFolderHandler.throwIllegalState("Not a JSON Primitive: ".concat(toString()));
        return null;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            // Writes into a StringBuilder, so the result is exactly the text JsonElementWriter
            // produces for this node.
            JsonTextWriter jsonWriter = new JsonTextWriter(new AppendableWriter(2, sb));
            jsonWriter.mode = 1;
            JsonElementWriter.write(jsonWriter, this);
            return sb.toString();
        } catch (IOException e) {
            ResultFolderHandler.throwAssertion(e);
            return null;
        }
    }
}
