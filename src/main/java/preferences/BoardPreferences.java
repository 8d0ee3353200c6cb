/*
 * Every getter goes through read, which returns a stored number or the given default; every setter
 * writes straight to the same key without checks. The TeamOne and TeamTwo methods are aliases of
 * the First and Second ones and share their keys, so either name reads or changes the same value.
 */
package preferences;

import unnamed.CommonUtils;

/**
 * The two teams on the board as the settings screens read and change them: their ids, marker
 * shapes and colours and player counts, kept in Hawk under the keys the board reads (TEAM_A_*,
 * TEAM_B_*). The code names it under three packages (preferences, managers, store); all callers
 * point here.
 */
public class BoardPreferences {
    /**
     * The default is passed to Hawk and checked again here: a missing key or a non-number stored
     * under it both give the default, so a string under TEAM_A_ID reads as 1.
     */
    private static int read(String key, int defaultValue) {
        Object value = CommonUtils.getFromHawk(defaultValue, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public int getFirstTeamId() {
        // Team A defaults to id 1 and team B to id 2, so with nothing stored the two sides hold
        // different ids.
        return read("TEAM_A_ID", 1);
    }

    public int getSecondTeamId() {
        return read("TEAM_B_ID", 2);
    }

    public int getTeamOne() {
        return getFirstTeamId();
    }

    public int getTeamTwo() {
        return getSecondTeamId();
    }

    public void setTeamOne(int teamId) {
        CommonUtils.putToHawk(teamId, "TEAM_A_ID");
    }

    public void setTeamTwo(int teamId) {
        CommonUtils.putToHawk(teamId, "TEAM_B_ID");
    }

    public int getFirstTeamShape() {
        return read("TEAM_A_SHAPE", 1);
    }

    public int getSecondTeamShape() {
        return read("TEAM_B_SHAPE", 1);
    }

    public int getFirstTeamColor() {
        // Colours default to 1 for team A and 2 for team B, while both shapes default to 1.
        return read("TEAM_A_COLOR", 1);
    }

    public int getSecondTeamColor() {
        return read("TEAM_B_COLOR", 2);
    }

    public int getFirstTeamPlayersCount() {
        // Both counts default to 11; TeamPlayersPresenter subtracts them from 11, so the default
        // leaves no hidden players.
        return read("TEAM_A_PLAYERS_COUNT", 11);
    }

    public int getSecondTeamPlayersCount() {
        return read("TEAM_B_PLAYERS_COUNT", 11);
    }

    public void setFirstTeamShape(int shape) {
        CommonUtils.putToHawk(shape, "TEAM_A_SHAPE");
    }

    public void setSecondTeamShape(int shape) {
        CommonUtils.putToHawk(shape, "TEAM_B_SHAPE");
    }

    public void setFirstTeamColor(int color) {
        CommonUtils.putToHawk(color, "TEAM_A_COLOR");
    }

    public void setSecondTeamColor(int color) {
        CommonUtils.putToHawk(color, "TEAM_B_COLOR");
    }

    public void setFirstTeamPlayersCount(int count) {
        CommonUtils.putToHawk(count, "TEAM_A_PLAYERS_COUNT");
    }

    public void setSecondTeamPlayersCount(int count) {
        CommonUtils.putToHawk(count, "TEAM_B_PLAYERS_COUNT");
    }

    public void setTeamOneShape(int shape) {
        setFirstTeamShape(shape);
    }

    public void setTeamTwoShape(int shape) {
        setSecondTeamShape(shape);
    }

    public void setTeamOneColor(int color) {
        setFirstTeamColor(color);
    }

    public void setTeamTwoColor(int color) {
        setSecondTeamColor(color);
    }

    public void setTeamOnePlayerCount(int count) {
        setFirstTeamPlayersCount(count);
    }

    public void setTeamTwoPlayerCount(int count) {
        setSecondTeamPlayersCount(count);
    }
}
