/*
 * Cursor contract for binding parameters and reading column values row by row; it is
 * AutoCloseable, so try-with-resources can close it.
 */
package unnamed;

public interface DbCursor extends AutoCloseable {

    void bindLong(int index, long value);

    /**
     * Takes the value before the index, the reverse of bindLong and bindString.
     */
    void bindBlob(byte[] value, int index);

    void bindNull(int columnIndex);

    byte[] getBlob(int columnIndex);

    int getColumnCount();

    String getColumnName(int columnIndex);

    long getLong(int columnIndex);

    boolean isNull(int columnIndex);

    boolean moveToNext();

    void bindString(int index, String value);

    void reset();

    String getString(int columnIndex);
}
