package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * The targets (queries listened to) of the local cache: the highest listen sequence number, the
 * number of targets, and the removal of a target with its document rows.
 */
public final class TargetStore {
    public final Object storage;
    public long sequenceNumber;
    public long targetCount;

    public TargetStore(SqlStorage storage) {
        this.storage = storage;
    }

    /** The last-listen sequence number of the target stored with this proto. */
    public Long decode(byte[] targetProto) {
        SQLiteStatement statement = ((SqlStorage) storage).database.compileStatement(
                "SELECT last_listen_sequence_number FROM targets WHERE target_proto = ?");
        try {
            statement.bindBlob(1, targetProto);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public void removeTarget(int targetId) {
        SqlStorage sql = (SqlStorage) storage;
        sql.database.execSQL("DELETE FROM target_documents WHERE target_id = ?", new Object[]{targetId});
        sql.database.execSQL("DELETE FROM targets WHERE target_id = ?", new Object[]{targetId});
        targetCount--;
    }

    /**
     * Stores the target's last-listen sequence number in its row and raises the highest sequence
     * number to it when it is higher.
     */
    public void updateTarget(TargetData targetData) {
        ((SqlStorage) storage).database.execSQL("UPDATE targets SET last_listen_sequence_number = ? WHERE target_id = ?",
                new Object[]{targetData.sequenceNumber, targetData.targetId});
        if (targetData.sequenceNumber > sequenceNumber) {
            sequenceNumber = targetData.sequenceNumber;
        }
        flush();
    }

    /** Writes the sequence number and target count back to the globals row. */
    public void flush() {
        ((SqlStorage) storage).database.execSQL("UPDATE target_globals SET highest_listen_sequence_number = ?, target_count = ?",
                new Object[]{sequenceNumber, targetCount});
    }
}
