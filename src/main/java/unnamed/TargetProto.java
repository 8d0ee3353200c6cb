/*
 * Holds a stored target's fields, set once in the constructor and only read afterwards. The target
 * body is kept as one Object, so its kind is found from its runtime type: getTargetTypeCase tests
 * it, and callers then use the matching getQuery, getDocuments or getPipelineQuery cast.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

/**
 * A stored target: its id, versions, resume token, last listen sequence number, and the query,
 * documents or pipeline it listens to.
 */
public final class TargetProto {

    /** Which kind of target is stored. */
    public enum TargetTypeCase {
        QUERY,
        DOCUMENTS,
        PIPELINE_QUERY,
        TARGETTYPE_NOT_SET
    }

    private final int targetId;
    private final Timestamp snapshotVersion;
    private final Timestamp lastLimboFreeSnapshotVersion;
    private final ByteString resumeToken;
    private final long lastListenSequenceNumber;
    private final Object target;

    public TargetProto(int targetId, Timestamp snapshotVersion, Timestamp lastLimboFreeSnapshotVersion, ByteString resumeToken,
            long lastListenSequenceNumber, Object target) {
        this.targetId = targetId;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.lastListenSequenceNumber = lastListenSequenceNumber;
        this.target = target;
    }

    public int getTargetId() {
        return targetId;
    }

    public Timestamp getSnapshotVersion() {
        return snapshotVersion;
    }

    public Timestamp getLastLimboFreeSnapshotVersion() {
        return lastLimboFreeSnapshotVersion;
    }

    public ByteString getResumeToken() {
        return resumeToken;
    }

    public long getLastListenSequenceNumber() {
        return lastListenSequenceNumber;
    }

    /**
     * Tests the body against the three target classes in turn, and null or any other type gives
     * TARGETTYPE_NOT_SET. For example, a DocumentsTargetProto body fails the first test and
     * returns DOCUMENTS.
     */
    public TargetTypeCase getTargetTypeCase() {
        if (target instanceof QueryTargetProto) {
            return TargetTypeCase.QUERY;
        }
        if (target instanceof DocumentsTargetProto) {
            return TargetTypeCase.DOCUMENTS;
        }
        if (target instanceof PipelineQueryProto) {
            return TargetTypeCase.PIPELINE_QUERY;
        }
        return TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    /**
     * Unchecked cast, so call it only when getTargetTypeCase gave QUERY. A body of another class
     * throws ClassCastException, while a null body returns null.
     */
    public QueryTargetProto getQuery() {
        return (QueryTargetProto) target;
    }

    public DocumentsTargetProto getDocuments() {
        return (DocumentsTargetProto) target;
    }

    public PipelineQueryProto getPipelineQuery() {
        return (PipelineQueryProto) target;
    }
}
