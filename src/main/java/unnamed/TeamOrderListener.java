package unnamed;

/** Told the team that now stands on the board after its players were read again from the database. */
public interface TeamOrderListener {
    void onTeamSet(TeamSet team);
}
