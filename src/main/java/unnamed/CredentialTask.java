package unnamed;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import adapters.BaseListAdapter;

/**
 * A tap on a picker row, told apart by kind. Kind 9: the player count picked in PlayerCountFragment
 * (argument PC_SELECT_TEAM, 1 the first team, any other the second) is saved for that team, a
 * PlayersCountEvent with the team's id and the count is posted and the picker closes.
 */
public final class CredentialTask implements BaseListAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public CredentialTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(Object item) {
        PlayerCountFragment fragment = (PlayerCountFragment) this.target;
        int count = (Integer) item;
        Bundle args = fragment.getArguments();
        TeamContext teams = fragment.contextHolder;
        if ((args != null ? args.getInt("PC_SELECT_TEAM", 1) : 1) == 1) {
            teams.firstTeamPlayersCount = count;
            CommonUtils.putToHawk(count, "TEAM_A_PLAYERS_COUNT");
            EventBus.getDefault().post(new PlayersCountEvent(teams.getFirstTeamId(), count));
        } else {
            teams.secondTeamPlayersCount = count;
            CommonUtils.putToHawk(count, "TEAM_B_PLAYERS_COUNT");
            EventBus.getDefault().post(new PlayersCountEvent(teams.getSecondTeamId(), count));
        }
        fragment.dismiss();
    }
}
