/*
 * Shows and edits the settings of two teams: shape, color, player count and name. Six int fields
 * hold the working values. onViewCreated seeds them from a saved bundle when there is one and from
 * teamSettings otherwise, while team names always come from teamsRepository. Between onResume and
 * onPause the fragment is registered on the default EventBus, and its three subscriber methods
 * update fields and views when counts, colors or the selected teams change. A change of selected
 * team also writes new colors and shapes into teamSettings and Hawk storage and posts a
 * TeamColorEvent, which this same fragment then receives.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.teams.TeamShapesPickerDialogFragment;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.sql.SQLException;

public class TeamSettingsFragment extends BaseDialogFragment implements FragmentCallbacks {
    /**
     * Supplies team ids, shapes, colors and stored player counts; onTeamSelectionChanged also
     * writes its color and shape fields directly.
     */
    public TeamContext teamSettings = new TeamContext();

    /**
     * These defaults match the fallbacks used when reading the saved bundle: shape 1 for both
     * teams, colors 1 and 2, and 11 players per side.
     */
    public int firstTeamShape = 1;
    public int secondTeamShape = 1;
    public int firstTeamColor = 1;
    public int secondTeamColor = 2;
    public int firstTeamPlayersCount = 11;
    public int secondTeamPlayersCount = 11;

    public PlayerView firstTeamColorView;
    public PlayerView secondTeamColorView;

    public TextView firstTeamNameView;
    public TextView secondTeamNameView;

    public TextView firstPlayersCountView;
    public TextView secondPlayersCountView;

    public ImageView lockIcon;

    public PremiumDialogHelper teamsHelper;

    /**
     * Queried on every onResume to decide whether the lock icon is shown.
     */
    public AppPreferences2 lockChecker;

    /**
     * Source of the currently selected teams A and B. Its getters can throw SQLException, which
     * every caller here catches and ignores.
     */
    public PlayerLists teamsRepository;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the container argument plays no part.
        View rootView = inflater.inflate(R.layout.layout_fragment_teams_settings, new FrameLayout(requireContext()));
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only these four values are saved; onViewCreated reads them back, with the same defaults,
        // when the fragment is recreated.
        outState.putInt("FIRST_TEAM_COLOR_SELECTED", firstTeamColor);
        outState.putInt("SECOND_TEAM_COLOR_SELECTED", secondTeamColor);
        outState.putInt("FIRST_TEAM_PLAYERS_COUNT", firstTeamPlayersCount);
        outState.putInt("SECOND_TEAM_PLAYERS_COUNT", secondTeamPlayersCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registration lasts only from onResume to onPause, so count, color and team events posted
        // while the fragment is paused are not delivered to it.
        EventBus.getDefault().register(this);

        // The lock icon is visible exactly when lockChecker reports the content as not unlocked.
        lockIcon.setVisibility(lockChecker.isUnlocked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        firstTeamColorView = (PlayerView) view.findViewById(R.id.tvFirstTeamColorImg);
        secondTeamColorView = (PlayerView) view.findViewById(R.id.tvSecondTeamColorImg);

        lockIcon = (ImageView) view.findViewById(R.id.iv_lock_icon);

        firstTeamNameView = (TextView) view.findViewById(R.id.tvFirstTeamName);
        secondTeamNameView = (TextView) view.findViewById(R.id.tvSecondTeamName);

        firstPlayersCountView = (TextView) view.findViewById(R.id.tvFirstTeamPlayersCount);
        secondPlayersCountView = (TextView) view.findViewById(R.id.tvSecondTeamPlayersCount);

        // One handler instance serves all eight clickable rows below.
        View.OnClickListener onClickListener = new ViewClickHandler(this, 27);

        view.findViewById(R.id.rlFirstTeamInfo).setOnClickListener(onClickListener);
        view.findViewById(R.id.rlSecondTeamInfo).setOnClickListener(onClickListener);

        view.findViewById(R.id.rlFirstTeamPlayersCount).setOnClickListener(onClickListener);
        view.findViewById(R.id.rlSecondTeamPlayersCount).setOnClickListener(onClickListener);

        view.findViewById(R.id.rlFirstTeamColor).setOnClickListener(onClickListener);
        view.findViewById(R.id.rlSecondTeamColor).setOnClickListener(onClickListener);

        view.findViewById(R.id.rlManageTeams).setOnClickListener(onClickListener);
        view.findViewById(R.id.rlManagePositions).setOnClickListener(onClickListener);

        // A saved bundle takes precedence over teamSettings, so values chosen before recreation
        // survive it; a fresh start reads the stored settings.
        if (savedInstanceState != null) {
            firstTeamShape = savedInstanceState.getInt("FIRST_TEAM_SHAPE_SELECTED", 1);
            secondTeamShape = savedInstanceState.getInt("SECOND_TEAM_SHAPE_SELECTED", 1);
            firstTeamColor = savedInstanceState.getInt("FIRST_TEAM_COLOR_SELECTED", 1);
            secondTeamColor = savedInstanceState.getInt("SECOND_TEAM_COLOR_SELECTED", 2);
            firstTeamPlayersCount = savedInstanceState.getInt("FIRST_TEAM_PLAYERS_COUNT", 11);
            secondTeamPlayersCount = savedInstanceState.getInt("SECOND_TEAM_PLAYERS_COUNT", 11);
        } else {
            firstTeamShape = teamSettings.getFirstTeamShape();
            secondTeamShape = teamSettings.getSecondTeamShape();
            firstTeamColor = teamSettings.getFirstTeamColor();
            secondTeamColor = teamSettings.getSecondTeamColor();

            firstTeamPlayersCount = teamSettings.readFirstTeamPlayersCount();
            secondTeamPlayersCount = teamSettings.readSecondTeamPlayersCount();
        }

        firstTeamColorView.setHiddenShape(teamSettings.getFirstTeamShape(), teamSettings.getFirstTeamColor());
        secondTeamColorView.setHiddenShape(teamSettings.getSecondTeamShape(), teamSettings.getSecondTeamColor());

        // Counts come from the fields just seeded, so after recreation they show the saved values
        // rather than the stored ones.
        firstPlayersCountView.setText(String.valueOf(firstTeamPlayersCount));
        secondPlayersCountView.setText(String.valueOf(secondTeamPlayersCount));

        // Names are not kept in the bundle and are always re-read from the repository.
        refreshTeamNames();
    }

    @Subscribe
    public void onPlayersCountChanged(PlayersCountEvent event) {
        // Any teamId other than the first team's id, including one that matches neither team,
        // updates the second team.
        if (event.teamId == teamSettings.getFirstTeamId()) {
            firstTeamPlayersCount = event.count;
            firstPlayersCountView.setText(String.valueOf(event.count));
        } else {
            secondTeamPlayersCount = event.count;
            secondPlayersCountView.setText(String.valueOf(event.count));
        }
    }

    @Subscribe
    public void onTeamColorSettingsChanged(TeamColorEvent event) {
        // Shape and color are re-read from teamSettings rather than taken from the event, so
        // teamSettings must already hold the new values when the event is posted.
        // onTeamSelectionChanged updates it before posting.
        if (event.teamId == teamSettings.getFirstTeamId()) {
            firstTeamShape = teamSettings.getFirstTeamShape();
            firstTeamColor = teamSettings.getFirstTeamColor();
            firstTeamColorView.setHiddenShape(firstTeamShape, firstTeamColor);
        } else {
            secondTeamShape = teamSettings.getSecondTeamShape();
            secondTeamColor = teamSettings.getSecondTeamColor();
            secondTeamColorView.setHiddenShape(secondTeamShape, secondTeamColor);
        }
    }

    @Subscribe
    public void onTeamSelectionChanged(TeamChangedEvent event) {
        // Names are refreshed first, inside their own try, so a repository failure there does not
        // stop the color checks below.
        refreshTeamNames();

        // A SQLException anywhere in this block ends it silently. If it is thrown while reading
        // team B, the team A changes already written stay in place.
        try {
            //process Team 1
            int currentFirstTeamShape = teamSettings.getFirstTeamShape();
            int selectedFirstTeamShape = teamsRepository.getTeamA().getShape();
            int currentFirstTeamColor = teamSettings.getFirstTeamColor();
            int selectedFirstTeamColor = teamsRepository.getTeamA().getColor();

            // Writes happen only when shape or color differs. Example: stored shape 1 and color 1,
            // selected team A with shape 2 and color 1; the shapes differ, so both color and shape
            // are rewritten and one event is posted.
            if (currentFirstTeamShape != selectedFirstTeamShape || currentFirstTeamColor != selectedFirstTeamColor) {
                firstTeamColor = selectedFirstTeamColor;
                teamSettings.firstTeamColor = firstTeamColor;
                // Each new value goes to three places: the fragment field, teamSettings, and Hawk
                // storage under its key.
                CommonUtils.putToHawk(firstTeamColor, "TEAM_A_COLOR");

                firstTeamShape = selectedFirstTeamShape;
                teamSettings.firstTeamShape = firstTeamShape;
                CommonUtils.putToHawk(firstTeamShape, "TEAM_A_SHAPE");

                firstTeamColorView.setHiddenShape(teamSettings.getFirstTeamShape(), teamSettings.getFirstTeamColor());

                // With the default posting thread mode, this fragment's own
                // onTeamColorSettingsChanged runs during this post while it is registered,
                // re-reading teamSettings and redrawing the same view.
                EventBus.getDefault().post(new TeamColorEvent(teamSettings.getFirstTeamId(), firstTeamShape, firstTeamColor));
            }

            //process Team 2
            int currentSecondTeamShape = teamSettings.getSecondTeamShape();
            int selectedSecondTeamShape = teamsRepository.getTeamB().getShape();
            int currentSecondTeamColor = teamSettings.getSecondTeamColor();
            int selectedSecondTeamColor = teamsRepository.getTeamB().getColor();

            // Team B follows the same rule with its own fields, Hawk keys and team id.
            if (currentSecondTeamShape != selectedSecondTeamShape || currentSecondTeamColor != selectedSecondTeamColor) {
                secondTeamColor = selectedSecondTeamColor;
                teamSettings.secondTeamColor = secondTeamColor;
                CommonUtils.putToHawk(secondTeamColor, "TEAM_B_COLOR");

                secondTeamShape = selectedSecondTeamShape;
                teamSettings.secondTeamShape = secondTeamShape;
                CommonUtils.putToHawk(secondTeamShape, "TEAM_B_SHAPE");

                secondTeamColorView.setHiddenShape(teamSettings.getSecondTeamShape(), teamSettings.getSecondTeamColor());

                EventBus.getDefault().post(new TeamColorEvent(teamSettings.getSecondTeamId(), secondTeamShape, secondTeamColor));
            }
        } catch (SQLException ignore) {

        }
    }

    /**
     * If reading team A throws, team B's name is not updated either. The name views must already
     * be bound, as onViewCreated does before calling this.
     */
    public final void refreshTeamNames() {
        try {
            firstTeamNameView.setText(teamsRepository.getTeamA().getName());
            secondTeamNameView.setText(teamsRepository.getTeamB().getName());
        } catch (SQLException ignore) {

        }
    }

    /**
     * Opens the shape and color picker for one team in the activity's fragment container, on top
     * of this screen.
     */
    public final void showTeamColorAndShapeFragment(int teamType, int shape, int color) {
        TeamShapesPickerDialogFragment teamsColorAndShapeFragment
                = TeamShapesPickerDialogFragment.newInstance(teamType, shape, color);

        FragmentManager fragmentTx = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentTx.beginTransaction();
        transaction.add(R.id.fragmentContainer, teamsColorAndShapeFragment, "teamColorAndShapeFragment");
        // requireParentFragment throws IllegalStateException when this fragment has no parent, so
        // it must be shown as a child fragment.
        transaction.hide(requireParentFragment());
        // Adding to the back stack lets Back remove the picker and show the hidden parent again.
        transaction.addToBackStack("teamColorAndShapeFragment");
        transaction.commit();
    }
}
