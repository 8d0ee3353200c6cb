package unnamed;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;

/**
 * Reads the stored wire forms of versions and resource paths. A resource name is
 * "projects/{project}/databases/{database}/documents/{local path}".
 */
public final class RemoteConverter {
    /** The database whose documents this converter reads (a DatabaseRef). */
    public final Object databaseId;

    public RemoteConverter(DatabaseRef databaseId) {
        this.databaseId = databaseId;
    }

    /**
     * A zero timestamp stands for no version (SnapshotVersion.ZERO).
     */
    public static SnapshotVersion decodeVersion(Timestamp proto) {
        if (proto.getSeconds() == 0 && proto.getNanos() == 0) {
            return SnapshotVersion.ZERO;
        }
        return new SnapshotVersion(new TimestampValue(proto.getNanos(), proto.getSeconds()));
    }

    /**
     * The full resource path of a resource name, which must start with projects/{p}/databases/{d}.
     */
    public static ResourcePath decodeQueryPath(String name) {
        ResourcePath path = ResourcePath.fromString(name);
        if (path.segments.size() < 4 || !path.getSegment(0).equals("projects") || !path.getSegment(2).equals("databases")) {
            throw new IllegalArgumentException("Tried to deserialize invalid key " + path);
        }
        return path;
    }

    /**
     * The document key of a resource name: its local path after the database part.
     */
    public static DocKey decodeKey(String name) {
        return new DocKey(stripDatabasePath(decodeQueryPath(name)));
    }

    /**
     * The local path after "projects/{p}/databases/{d}/documents".
     */
    public static ResourcePath stripDatabasePath(ResourcePath path) {
        if (path.segments.size() <= 4 || !path.getSegment(4).equals("documents")) {
            throw new IllegalArgumentException("Tried to deserialize invalid key " + path);
        }
        return ResourcePath.fromSegments(new ArrayList(path.segments.subList(5, path.segments.size())));
    }

    /**
     * The local write a stored write proto holds: a write with an update sets the document's
     * fields; any other write deletes the document it names.
     */
    public Mutation decodeMutation(WriteProto write) {
        if (write.hasUpdate()) {
            DocumentProto update = write.getUpdate();
            return new Mutation(new DocumentKey(stripDatabasePath(decodeQueryPath(update.getName()))), update.getFields());
        }
        return new Mutation(new DocumentKey(stripDatabasePath(decodeQueryPath(write.getDelete()))), null);
    }

    /**
     * The filter of a stored query. Queries are stored here with their filter as a QueryFilter
     * (a CompositeFilter for AND/OR); anything else is not a filter.
     */
    public static QueryFilter decodeFilter(Object where) {
        if (where instanceof QueryFilter) {
            return (QueryFilter) where;
        }
        throw new IllegalArgumentException("Unrecognized Filter: " + where);
    }

    /**
     * The pipeline expression a stored value stands for. The stored values hold no field
     * references or function calls, so each one is a constant of that value.
     */
    public static FieldExpressionBase decodeExpression(ProtoValue value) {
        return new ConstantExpression(value);
    }
}
