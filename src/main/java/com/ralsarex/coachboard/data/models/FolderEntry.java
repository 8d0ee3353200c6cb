/*
 * Links one board to one folder at a sort position as an ORMLite row; both foreign references are
 * loaded in full when an entry is read.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable()
public class FolderEntry {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(canBeNull = false, columnName = "position", defaultValue = "0")
    int position;
    @DatabaseField(columnName = "boardId", foreign = true, foreignAutoRefresh = true)
    Board board;
    @DatabaseField(columnName = "folderId", foreign = true, foreignAutoRefresh = true)
    Folder folder;

    /**
     * ORMLite needs this no-argument constructor to build entries from rows.
     */
    public FolderEntry() {

    }

    public FolderEntry(Board board, Folder folder, int position) {
        this.board = board;
        this.folder = folder;
        this.position = position;
    }

    public Board getBoard() {
        return board;
    }

    public Folder getFolder() {
        return folder;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
