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
        Mutation mutation;
        if (write.hasUpdate()) {
            DocumentProto update = write.getUpdate();
            mutation = new Mutation(new DocumentKey(stripDatabasePath(decodeQueryPath(update.getName()))), update.getFields());
        } else {
            mutation = new Mutation(new DocumentKey(stripDatabasePath(decodeQueryPath(write.getDelete()))), null);
        }
        // Transform 1 (the only one stored) sets the field to the server time.
        for (Object transform : write.getUpdateTransformsList()) {
            mutation.fieldTransforms.add(new TransformEntry(FieldPath.fromServerFormat(((FieldTransformProto) transform).getFieldPath()), ServerTimestampTransform.INSTANCE));
        }
        return mutation;
    }

    /** The wire form of a local time. */
    public static Timestamp encodeTimestamp(TimestampValue time) {
        return Timestamp.newBuilder().setSeconds(time.seconds).setNanos(time.nanos).build();
    }

    /** The resource name of a document of this database. */
    public String encodeKey(DocumentKey key) {
        DatabaseRef database = (DatabaseRef) databaseId;
        return "projects/" + database.projectId + "/databases/" + database.databaseName + "/documents/" + key.path;
    }

    /**
     * The stored write of a local write: an update with the fields to set, or a delete, with the
     * field transforms (all server-time ones) after it.
     */
    public WriteProto encodeMutation(Mutation mutation) {
        ArrayList transforms = new ArrayList();
        for (Object transform : mutation.fieldTransforms) {
            transforms.add(new FieldTransformProto(((TransformEntry) transform).fieldPath.toString(), 1));
        }
        if (mutation.value == null) {
            return new WriteProto(null, encodeKey(mutation.key), null, transforms);
        }
        return new WriteProto(new DocumentProto(encodeKey(mutation.key), mutation.value, null), null, null, transforms);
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
