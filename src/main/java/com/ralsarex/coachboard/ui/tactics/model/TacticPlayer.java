/*
 * Plain Gson model for one player in a tactic: Gson fills the package-private fields from the
 * listed JSON keys, and the getters and setters read and replace them with no checks. Missing keys
 * leave the strings null and the ints 0.
 */
package com.ralsarex.coachboard.ui.tactics.model;

import com.google.gson.annotations.SerializedName;

public class TacticPlayer {
    @SerializedName("playerName")
    String playerName;

    @SerializedName("number")
    int number;

    @SerializedName("posName")
    String posName;

    @SerializedName("xp")
    int xp;

    @SerializedName("yp")
    int yp;

    public int getNumber() {
        return number;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPosName() {
        return posName;
    }

    public int getXp() {
        return xp;
    }

    public int getYp() {
        return yp;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

    public void setYp(int yp) {
        this.yp = yp;
    }
}
