/*
 * A team roster entry stored with ORMLite. It holds the player's name, shirt number, note,
 * position, ordering and yes/no flags. The image and team are foreign rows that ORMLite refreshes
 * automatically when a player is loaded. Its flags are kept as 0/1 integer columns, and each is
 * exposed through a boolean getter or setter.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Player {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;
    @DatabaseField(columnName = "number", canBeNull = false)
    private int number;
    @DatabaseField(columnName = "note")
    private String note;
    /**
     * Stored as a raw int and exposed as one, unlike the other flags, which are converted to
     * booleans.
     */
    @DatabaseField(columnName = "libero", defaultValue = "0")
    private int libero;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "image")
    Image image;
    /**
     * Defaults to 1, so a player inserted without a value counts as deletable.
     */
    @DatabaseField(columnName = "isDeletable", defaultValue = "1", canBeNull = false)
    private int deletable;
    @DatabaseField(columnName = "deleted", defaultValue = "0", canBeNull = false)
    private int deleted;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "teamId")
    private Team team;
    /**
     * Both the position name and positionID are required columns, and their setters assign them
     * separately.
     */
    @DatabaseField(columnName = "position", canBeNull = false)
    private String position;
    @DatabaseField(columnName = "positionID", canBeNull = false)
    private int positionID;
    @DatabaseField(columnName = "order", canBeNull = false)
    private int order;

    /**
     * Only the value 1 counts as true.
     */
    public final Boolean isDeletable() {
        return this.deletable == 1;
    }

    public final boolean isDeleted() {
        return this.deleted == 1;
    }

    public int getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public int getLibero() {
        return libero;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getNumber() {
        return number;
    }

    public int getOrder() {
        return order;
    }

    public String getPosition() {
        return position;
    }

    public int getPositionID() {
        return positionID;
    }

    public Team getTeam() {
        return team;
    }

    /**
     * Stores 1 for true and 0 for false.
     */
    public void setDeletable(Boolean state) {
        this.deletable = (state ? 1 : 0);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setLibero(int libero) {
        this.libero = libero;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPosition(String name) {
        this.position = name;
    }

    public void setPositionID(int id) {
        this.positionID = id;
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
