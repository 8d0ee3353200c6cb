package com.ralsarex.coachboard.ui.tactics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One formation read from R.raw.tactics: its name and where each player stands.
 */
public class Tactic {
    @SerializedName("name")
    String name;

    @SerializedName("players")
    List<TacticPlayer> players;

    public String getName() {
        return name;
    }

    public List<TacticPlayer> getPlayers() {
        return players;
    }
}
