/*
 * Maps a team row for ORMLite: its name, color, shape code, note, an image loaded together with
 * the team, and its players in their stored order. The deletable and deleted flags are stored as
 * ints and read back as booleans by comparing them with 1.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "team")
public class Team {


    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField(canBeNull = false, columnName = "name")
    String name;

    /**
     * Default 1, so a new row is deletable unless it is set otherwise.
     */
    @DatabaseField(columnName = "is_deletable'", canBeNull = false, defaultValue = "1")
    int deletable;

    @DatabaseField(canBeNull = false, columnName = "deleted", defaultValue = "0")
    int deleted;

    @DatabaseField(columnName = "color")
    int color;

    @DatabaseField(columnName = "note'")
    String note;

    @DatabaseField(columnName = "shape", defaultValue = "1")
    int shape;

    /**
     * foreignAutoRefresh makes ORMLite load the image's fields whenever the team is read, not just
     * its id.
     */
    @DatabaseField(columnName = "image", foreign = true, foreignAutoRefresh = true)
    Image image;

    /**
     * The players are sorted by the Player "order" column and aren't eager, so ORMLite loads them
     * lazily when they are iterated.
     */
    @ForeignCollectionField(orderColumnName = "order")
    ForeignCollection<Player> players;

    public int getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public ForeignCollection<Player> getPlayers() {
        return players;
    }

    public int getShape() {
        return shape;
    }

    /**
     * Only a stored 1 gives true.
     */
    public final Boolean isDeletable() {
        return (this.deletable==1);
    }

    public final Boolean isDeleted() {
        return (this.deleted == 1);
    }

    /**
     * The seeded teams A and B are the default teams; they are the ones that cannot be deleted.
     */
    public final boolean isDefaultTeam() {
        // The opposite of isDeletable: 0, or any value other than 1, counts as a default team.
        return this.deletable != 1;
    }

    /*Setter*/
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setDeletable(Boolean deletable) {
        this.deletable = deletable ? 1 : 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlayers(ForeignCollection<Player> players) {
        this.players = players;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

}
