package unnamed;

import android.util.Log;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.data.models.Team;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public final class RestoreClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment target;
    public final Object item;
    public final int index;

    public RestoreClickListener(BaseFragment baseFragment, Object obj, int i, int i2) {
        this.kind = i2;
        this.target = baseFragment;
        this.item = obj;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PositionAdapter positionAdapter;
        int i = this.index;
        Object obj = this.item;
        int i2;
        BaseFragment baseFragment = this.target;
        int i3 = R.string.positionRestored;
        switch (this.kind) {
            case 0:
                PositionsListFragment positionsListFragment = (PositionsListFragment) baseFragment;
                Position position = (Position) obj;
                positionsListFragment.getClass();
                try {
                    DatabaseHelper databaseHelper = App.instance.databaseHelper;
                    int id = position.getId();
                    UpdateBuilder updateBuilder = databaseHelper.getPositionDao().updateBuilder();
                    updateBuilder.updateColumnValue("deleted", 0).where().idEq(Integer.valueOf(id));
                    updateBuilder.update();
                    positionAdapter = positionsListFragment.adapter;
                } catch (Exception e) {
                    return;
                }
                break;
            case 1:
                TeamsListFragment teamsListFragment = (TeamsListFragment) baseFragment;
                Team team = (Team) obj;
                teamsListFragment.getClass();
                try {
                    App.instance.databaseHelper.restoreTeam(team.getId());
                    positionAdapter = teamsListFragment.adapter;
                    i3 = R.string.teamRestored;
                } catch (Exception e2) {
                    return;
                }
                break;
            default:
                TeamPlayersListFragment teamPlayersListFragment = (TeamPlayersListFragment) baseFragment;
                Player player = (Player) obj;
                teamPlayersListFragment.getClass();
                try {
                    DatabaseHelper databaseHelper = App.instance.databaseHelper;
                    int id = player.getId();
                    UpdateBuilder updateBuilder = databaseHelper.getPlayerDao().updateBuilder();
                    updateBuilder.updateColumnValue("deleted", 0).where().idEq(Integer.valueOf(id));
                    updateBuilder.update();
                    PlayerListAdapter playerListAdapter = teamPlayersListFragment.playersAdapter;
                    playerListAdapter.players.add(i, player);
                    playerListAdapter.notifier.e(i, 1);
                    teamPlayersListFragment.postTeamEvents();
                    i2 = R.string.playerRestored;
                } catch (SQLException e3) {
                    Log.e("TeamPlayersListFragment", "Error while restoring player", e3);
                    i2 = R.string.playerNotRestored;
                }
                com.google.android.material.snackbar.Snackbar.make(view, i2, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
                return;
        }
        positionAdapter.e.add(i, obj);
        positionAdapter.i(i, 1);
        com.google.android.material.snackbar.Snackbar.make(view, i3, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }
}
