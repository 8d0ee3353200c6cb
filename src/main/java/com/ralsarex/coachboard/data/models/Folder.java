package com.ralsarex.coachboard.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A playbook folder row. Boards are linked to folders through FolderEntry rows (and the board's
 * own folder_id). selectionState is screen state only (1 = selected in a folder picker) and is
 * not stored; it travels with the folder when the list is passed as parcelables.
 */
@DatabaseTable(tableName = "folder")
public class Folder implements Parcelable {
    // Ids are set by hand for the seeded folders (1 and 2), so an id given on create is kept.
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;
    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;
    @DatabaseField(columnName = "isDeletable", defaultValue = "1", canBeNull = false)
    private int deletable = 1;

    public int selectionState;

    /**
     * No-argument constructor required by ORMLite to build folders from rows.
     */
    public Folder() {
    }

    public Folder(String name) {
        this.name = name;
    }

    protected Folder(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.deletable = in.readInt();
        this.selectionState = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDeletable() {
        return deletable == 1;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable ? 1 : 0;
    }

    public boolean isStateOn() {
        return selectionState == 1;
    }

    public void setStateOn(boolean stateOn) {
        this.selectionState = stateOn ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(deletable);
        dest.writeInt(selectionState);
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
