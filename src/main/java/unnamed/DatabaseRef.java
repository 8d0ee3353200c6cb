/*
 * An immutable key made of a project id and a database name, with equality and hashing based on
 * both values.
 */
package unnamed;

/**
 * Names one database of a project.
 */
public final class DatabaseRef {
    public final String projectId;
    public final String databaseName;

    public DatabaseRef(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DatabaseRef)) {
            return false;
        }
        DatabaseRef that = (DatabaseRef) other;
        // Both fields are dereferenced, so a null projectId or databaseName throws here.
        return this.projectId.equals(that.projectId) && this.databaseName.equals(that.databaseName);
    }

    @Override
    public int hashCode() {
        // Equal refs hash equally. For example, hashes 2 and 5 combine to 2*31+5 = 67.
        return this.projectId.hashCode() * 31 + this.databaseName.hashCode();
    }
}
