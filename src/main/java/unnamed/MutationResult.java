package unnamed;

import java.util.List;

/** The backend's answer to one write: its commit version and the values its transforms produced. */
public final class MutationResult {
    public final SnapshotVersion version;
    public final List transformResults;

    public MutationResult(SnapshotVersion version, List transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
