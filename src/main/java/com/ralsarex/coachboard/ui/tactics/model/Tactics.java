package com.ralsarex.coachboard.ui.tactics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The formations of R.raw.tactics for one number of players on the field.
 */
public class Tactics {
    @SerializedName("numPlayers")
    int numPlayers;

    @SerializedName("tactics")
    List<Tactic> tactics;

    public int getNumPlayers() {
        return numPlayers;
    }

    public List<Tactic> getTactics() {
        return tactics;
    }
}
