/*
 * A named playing position that can be stored with ORMLite. It holds a display order, a sport code
 * and a soft-delete flag. Its toString returns the name.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Position {
    @DatabaseField(generatedId = true, unique = true)
    int id;
    @DatabaseField(columnName = "posOrder")
    int posOrder;
    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "sport")
    int sport;
    @DatabaseField(columnName = "deleted", defaultValue = "0", canBeNull = false)
    private int deleted;

    /**
     * Defaults are name "Unnamed", order 99, sport 0 and not deleted.
     */
    public Position() {
        this.name = "Unnamed";
        this.posOrder = 99;
        this.sport = 0;
        this.deleted = 0;
    }

    /**
     * Leaves id at 0 so that ORMLite assigns one on insert, and sets the deleted flag to 0.
     */
    public Position(String name, int order, int sport) {
        this.name = name;
        this.posOrder = order;
        this.sport = sport;
        this.deleted = 0;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosOrder() {
        return posOrder;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosOrder(int posOrder) {
        this.posOrder = posOrder;
    }

    /**
     * Returns only the name, so a Position shows as its name wherever it is turned into a string.
     * A null name gives null.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
