/*
 * A player placed on a board, stored with ORMLite. It records the player reference, the owning
 * board, the coordinates and the substitute, invisible and unused flags. Every default-constructed
 * instance takes a fresh animation-object id from BoardObject.aniIdCounter. The copy constructor
 * keeps the id, aniObjID and flags, and shares the same player and board objects. Name and number
 * are read through the player reference.
 */
package com.ralsarex.coachboard.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class PlayerOnBoard {
    /**
     * Required and auto-refreshed, so getName and getNumber can reach the player's fields once the
     * row is loaded.
     */
    @DatabaseField(columnName = "player", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    Player player;
    @DatabaseField(columnName = "board_id", foreign = true)
    Board board;
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "isSubstitute", defaultValue = "0", canBeNull = false)
    private int substitute;
    @DatabaseField(columnName = "invisible", defaultValue = "0", canBeNull = false)
    private int invisible;
    @DatabaseField(columnName = "unused", defaultValue = "0", canBeNull = false)
    private int unused;
    /**
     * Defaults to 0 in the column. A value read from the database replaces the one that the no-arg
     * constructor drew from the counter.
     */
    @DatabaseField(columnName = "aniObjID", defaultValue = "0")
    int aniObjID;
    @DatabaseField(canBeNull = false)
    float x;
    @DatabaseField(canBeNull = false)
    float y;

    /**
     * Makes a field-by-field copy, including the database id and aniObjID, so the copy refers to
     * the same row and animation object. Player and board are shared references, not copies.
     */
    public PlayerOnBoard(PlayerOnBoard playerToCopy) {
        this.id = playerToCopy.id;
        this.x = playerToCopy.x;
        this.y = playerToCopy.y;
        this.board = playerToCopy.board;
        this.player = playerToCopy.player;
        this.substitute = playerToCopy.substitute;
        this.invisible = playerToCopy.invisible;
        this.unused = playerToCopy.unused;
        this.aniObjID = playerToCopy.aniObjID;
    }

    /**
     * Advances the shared counter with incrementAndGet and keeps the new value, so instances built
     * this way get increasing ids.
     */
    public PlayerOnBoard() {
        this.aniObjID = BoardObject.aniIdCounter.incrementAndGet();
    }

    /**
     * Only 1 reads as true. A value stored through setInvisible(int), such as 2, reads as false.
     */
    public final Boolean isInvisible() {return this.invisible == 1;}

    public final Boolean isSubstitute() {return this.substitute == 1;}

    public final void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public int getAniObjID() {
        return aniObjID;
    }

    public Board getBoard() {
        return board;
    }

    public int getId() {
        return id;
    }

    public int getInvisible() {
        return invisible;
    }

    public String getName() {
        return this.player.getName();
    }

    public int getNumber() {
        return this.player.getNumber();
    }

    public Player getPlayerData() {
        return player;
    }

    public int getUnused() {
        return unused;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAniObjID(int aniObjID) {
        this.aniObjID = aniObjID;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvisible(Boolean invisible) {
        this.invisible = (invisible ? 1 : 0);
    }

    public void setPlayerData(Player player) {
        this.player = player;
    }

    public void setSubstitute(Boolean state) {
        this.substitute = (state ? 1 : 0);
    }

    public void setUnused(int unused) {
        this.unused = unused;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Stores the int as given, with no mapping to 0/1, unlike the Boolean overload.
     */
    public void setInvisible(int state) {
        this.invisible = state;
    }
}
