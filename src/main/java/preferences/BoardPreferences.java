package preferences;

import com.orhanobut.hawk.Hawk;

/**
 * The two teams on the board as the settings screens read and change them: their ids, marker
 * shapes and colours and player counts, kept in Hawk under the keys the board reads (TEAM_A_*,
 * TEAM_B_*). The code names it under three packages (preferences, managers, store); all callers
 * point here.
 */
public class BoardPreferences {
    private static int read(String key, int defaultValue) {
        Object value = Hawk.get(key, defaultValue);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public int getFirstTeamId() {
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
        Hawk.put("TEAM_A_ID", teamId);
    }

    public void setTeamTwo(int teamId) {
        Hawk.put("TEAM_B_ID", teamId);
    }

    public int getFirstTeamShape() {
        return read("TEAM_A_SHAPE", 0);
    }

    public int getSecondTeamShape() {
        return read("TEAM_B_SHAPE", 0);
    }

    public int getFirstTeamColor() {
        return read("TEAM_A_COLOR", 0);
    }

    public int getSecondTeamColor() {
        return read("TEAM_B_COLOR", 1);
    }

    public int getFirstTeamPlayersCount() {
        return read("TEAM_A_PLAYERS_COUNT", 11);
    }

    public int getSecondTeamPlayersCount() {
        return read("TEAM_B_PLAYERS_COUNT", 11);
    }

    public void setFirstTeamShape(int shape) {
        Hawk.put("TEAM_A_SHAPE", shape);
    }

    public void setSecondTeamShape(int shape) {
        Hawk.put("TEAM_B_SHAPE", shape);
    }

    public void setFirstTeamColor(int color) {
        Hawk.put("TEAM_A_COLOR", color);
    }

    public void setSecondTeamColor(int color) {
        Hawk.put("TEAM_B_COLOR", color);
    }

    public void setFirstTeamPlayersCount(int count) {
        Hawk.put("TEAM_A_PLAYERS_COUNT", count);
    }

    public void setSecondTeamPlayersCount(int count) {
        Hawk.put("TEAM_B_PLAYERS_COUNT", count);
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
