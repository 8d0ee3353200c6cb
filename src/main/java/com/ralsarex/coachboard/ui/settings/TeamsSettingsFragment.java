/*
 * Shows and edits the settings of the board's two teams: name, shape, colour and player count,
 * plus locked entries for managing teams and positions. Each value is held twice, in a private
 * field and in settingsStore; every setter writes both, and onActivityCreated restores through the
 * setters so the two agree. Taps open picker dialogs or post events on the app's event bus.
 * Results come back as events received while the fragment is started, and those handlers refresh
 * the bound views. View updates rely on the ButterKnife binding made in onCreateView, which is
 * live from onActivityCreated until onDestroyView.
 */
package com.ralsarex.coachboard.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.teams.TeamPickerDialogFragment;
import com.ralsarex.coachboard.ui.teams.TeamPlayerCountPickerDialogFragment;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import unnamed.ColorPickerRequestEvent;
import unnamed.ManagePositionsEvent;
import unnamed.ManageTeamsEvent;
import unnamed.PlayersCountEvent;
import unnamed.TeamColorEvent;
import unnamed.TeamChangedEvent;

import java.sql.SQLException;

import listeners.SettingsChangeListener;

import premium.PremiumFeatureGate;

import repositories.TeamRepository;

import preferences.BoardPreferences;
import unnamed.AppPreferences;

public class TeamsSettingsFragment extends DialogFragment implements SettingsChangeListener {
    @BindView(R.id.tvFirstTeamPlayersCount)
    TextView tvFirstTeamPlayersCount;
    @BindView(R.id.tvFirstTeamName)
    TextView tvFirstTeamName;
    @BindView(R.id.tvSecondTeamName)
    TextView tvSecondTeamName;
    @BindView(R.id.tvSecondTeamPlayersCount)
    TextView tvSecondTeamPlayersCount;

    @BindView(R.id.tvFirstTeamColorImg)
    PlayerView tvFirstTeamColorImg;
    @BindView(R.id.tvSecondTeamColorImg)
    PlayerView tvSecondTeamColorImg;

    @BindView(R.id.iv_lock_icon)
    ImageView ivLockIcon;
    @BindView(R.id.iv_pos_lock_icon)
    ImageView iv_pos_lock_icon;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind on
     * the same binder throws.
     */
    Unbinder unbinder;
    /**
     * Created in onCreate because it needs a context. Its isUnlocked result decides both lock
     * icons and whether the manage entries open or show the upgrade prompt.
     */
    AppPreferences lockManager;
    PremiumFeatureGate premiumGate = new PremiumFeatureGate(this);
    /**
     * Lasting copy of the team settings; the shape and colour update methods read from here rather
     * than from the fields below.
     */
    BoardPreferences settingsStore = new BoardPreferences();
    TeamRepository teamRepository = new TeamRepository();

    /**
     * Values used until onActivityCreated. The restore defaults there are the same numbers (1, 1,
     * 1, 2, 11 and 11), so a missing bundle key gives the same value as a fresh field.
     */
    private int firstTeamShape = 1;
    private int secondTeamShape = 1;
    private int firstTeamColor = 1;
    private int secondTeamColor = 2;
    private int firstTeamPlayersCount = 11;
    private int secondTeamPlayersCount = 11;

    /**
     * The arguments bundle is empty; all state comes from settingsStore or a saved bundle.
     */
    public static TeamsSettingsFragment newInstance() {
        Bundle args = new Bundle();
        TeamsSettingsFragment fragment = new TeamsSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateFirstTeamPlayersCount() {
        tvFirstTeamPlayersCount.setText(String.valueOf(firstTeamPlayersCount));
    }

    /**
     * Reads shape and colour from settingsStore, not from the fields; because the setters write
     * through, the two agree after any setter call.
     */
    private void updateFirstTeamColor() {
        tvFirstTeamColorImg.setHiddenShape(
                settingsStore.getFirstTeamShape(),
                settingsStore.getFirstTeamColor());
    }

    /**
     * Each icon is GONE when unlocked and VISIBLE when locked, by the same test.
     */
    private void updateLockIcons() {
        ivLockIcon.setVisibility(lockManager.isUnlocked() ? View.GONE : View.VISIBLE);
        iv_pos_lock_icon.setVisibility(lockManager.isUnlocked() ? View.GONE : View.VISIBLE);
    }

    private void updateSecondTeamPlayersCount() {
        tvSecondTeamPlayersCount.setText(String.valueOf(secondTeamPlayersCount));
    }

    /**
     * Reads settingsStore, as the first-team version does.
     */
    private void updateSecondTeamColor() {
        tvSecondTeamColorImg.setHiddenShape(
                settingsStore.getSecondTeamShape(),
                settingsStore.getSecondTeamColor());
    }

    /**
     * Both names come from teamRepository. If the first lookup throws, neither label changes and
     * the error is only printed.
     */
    private void updateTeamNames() {
        try {
            tvFirstTeamName.setText(teamRepository.getFirstTeam().getName());
            tvSecondTeamName.setText(teamRepository.getSecondTeam().getName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * this is called when the team selection changes.
     * Apply the team settings preferences to the handlers.
     */

    private void applyTeamSelection() {
        // For each team, the stored shape and colour are compared with that team's record in
        // teamRepository, and only a difference leads to a write and an event. For example, stored
        // shape 1 and colour 1 against a record with shape 2 and colour 1 is a mismatch, so both
        // values are written and one event is posted.
        try {
            // First Team Selection
            int currentColorS = settingsStore.getFirstTeamShape();
            // The first team is fetched once per value. A fetch that throws skips everything after
            // it, including the whole second-team block.
            int colorS = teamRepository.getFirstTeam().getShape();
            int currentColor = settingsStore.getFirstTeamColor();
            int color = teamRepository.getFirstTeam().getColor();
            if (currentColorS != colorS || currentColor != color) {
                // The setters update the fields and settingsStore before the view refresh, because
                // updateFirstTeamColor reads settingsStore.
                setFirstTeamColor(color);
                setFirstTeamShape(colorS);
                updateFirstTeamColor();
                // This fragment is registered while it runs, so its own onTeamColorSettingsChanged
                // also receives this event and rereads the values just stored. Other subscribers
                // get the new shape and colour keyed by the first team's id.
                App.getEventBus().post(new TeamColorEvent(
                        settingsStore.getFirstTeamId(), getFirstTeamShape(), getFirstTeamColor()));
            }

            // Second Team Selection
            int currentSecondColorS = settingsStore.getSecondTeamShape();
            int secondColorS = teamRepository.getSecondTeam().getShape();
            int currentSecondColor = settingsStore.getSecondTeamColor();
            int secondColor = teamRepository.getSecondTeam().getColor();
            // The second team follows the same rule on its own, so a change to one team alone
            // posts only one event.
            if (currentSecondColorS != secondColorS || currentSecondColor != secondColor) {
                setSecondTeamColor(secondColor);
                setSecondTeamShape(secondColorS);
                updateSecondTeamColor();
                App.getEventBus().post(new TeamColorEvent(
                        settingsStore.getSecondTeamId(), getSecondTeamShape(), getSecondTeamColor()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fields are saved, not settingsStore; onActivityCreated reads these keys back and
        // writes them through to settingsStore.
        outState.putInt("FIRST_TEAM_SHAPE_SELECTED", getFirstTeamShape());
        outState.putInt("SECOND_TEAM_SHAPE_SELECTED", getSecondTeamShape());
        outState.putInt("FIRST_TEAM_COLOR_SELECTED", getFirstTeamColor());
        outState.putInt("SECOND_TEAM_COLOR_SELECTED", getSecondTeamColor());
        outState.putInt("FIRST_TEAM_PLAYERS_COUNT", getFirstTeamPlayersCount());
        outState.putInt("SECOND_TEAM_PLAYERS_COUNT", getSecondTeamPlayersCount());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, inside the view's lifetime, so every
        // subscriber below can touch bound views.
        App.getEventBus().register(this);
        // The lock state is rechecked on every start, so a change made while the fragment was
        // stopped shows when it returns.
        updateLockIcons();
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getEventBus().unregister(this);
    }

    public int getFirstTeamColor() {
        return firstTeamColor;
    }

    public int getFirstTeamPlayersCount() {
        return firstTeamPlayersCount;
    }

    public int getFirstTeamShape() {
        return firstTeamShape;
    }

    public int getSecondTeamColor() {
        return secondTeamColor;
    }

    public int getSecondTeamPlayersCount() {
        return secondTeamPlayersCount;
    }

    public int getSecondTeamShape() {
        return secondTeamShape;
    }

    /**
     * Each setter keeps its field and settingsStore equal. Direct field writes, as in the event
     * handlers, bypass the store.
     */
    public void setFirstTeamColor(int firstTeamColor) {
        this.firstTeamColor = firstTeamColor;
        settingsStore.setFirstTeamColor(firstTeamColor);
    }

    public void setFirstTeamPlayersCount(int firstTeamPlayersCount) {
        this.firstTeamPlayersCount = firstTeamPlayersCount;
        settingsStore.setFirstTeamPlayersCount(firstTeamPlayersCount);
    }

    public void setFirstTeamShape(int firstTeamShape) {
        this.firstTeamShape = firstTeamShape;
        settingsStore.setFirstTeamShape(firstTeamShape);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A saved bundle takes priority over settingsStore, and its values are written back to the
        // store through the setters.
        if (savedInstanceState != null) {
            setFirstTeamShape(savedInstanceState.getInt("FIRST_TEAM_SHAPE_SELECTED", 1));
            setSecondTeamShape(savedInstanceState.getInt("SECOND_TEAM_SHAPE_SELECTED", 1));
            setFirstTeamColor(savedInstanceState.getInt("FIRST_TEAM_COLOR_SELECTED", 1));
            setSecondTeamColor(savedInstanceState.getInt("SECOND_TEAM_COLOR_SELECTED", 2));
            setFirstTeamPlayersCount(savedInstanceState.getInt("FIRST_TEAM_PLAYERS_COUNT", 11));
            setSecondTeamPlayersCount(savedInstanceState.getInt("SECOND_TEAM_PLAYERS_COUNT", 11));

        } else {
            // Without a bundle, the store's values pass through the setters, which write the same
            // numbers back.
            setFirstTeamShape(settingsStore.getFirstTeamShape());
            setSecondTeamShape(settingsStore.getSecondTeamShape());
            setFirstTeamColor(settingsStore.getFirstTeamColor());
            setSecondTeamColor(settingsStore.getSecondTeamColor());
            setFirstTeamPlayersCount(settingsStore.getFirstTeamPlayersCount());
            setSecondTeamPlayersCount(settingsStore.getSecondTeamPlayersCount());
        }
        // The views are bound by now, because onCreateView runs before onActivityCreated.
        updateFirstTeamColor();
        updateSecondTeamColor();
        updateFirstTeamPlayersCount();
        updateSecondTeamPlayersCount();
        updateTeamNames();
    }

    public void setSecondTeamColor(int secondTeamColor) {
        this.secondTeamColor = secondTeamColor;
        settingsStore.setSecondTeamColor(secondTeamColor);
    }

    public void setSecondTeamPlayersCount(int secondTeamPlayersCount) {
        this.secondTeamPlayersCount = secondTeamPlayersCount;
        settingsStore.setSecondTeamPlayersCount(secondTeamPlayersCount);
    }

    public void setSecondTeamShape(int secondTeamShape) {
        this.secondTeamShape = secondTeamShape;
        settingsStore.setSecondTeamShape(secondTeamShape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws if the fragment is not attached; by onCreate it is attached.
        lockManager = new AppPreferences(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        rootView = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_teams_settings, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so nothing may call the update methods again until
        // onCreateView binds anew.
        unbinder.unbind();
    }

    @OnClick
    public void onClick(View view) {
        // Each picker receives team number 1 or 2; both pickers of one kind share a single tag.
        switch (view.getId()) {
            case R.id.rlFirstTeamInfo:
                // Shown through the parent fragment manager, so the dialog is not a child of this
                // fragment.
                TeamPickerDialogFragment teamDialog = TeamPickerDialogFragment.newInstance(1);
                teamDialog.show(getParentFragmentManager(), "selectTeamFragment");
                break;
            case R.id.rlSecondTeamInfo:
                TeamPickerDialogFragment teamDialog2 = TeamPickerDialogFragment.newInstance(2);
                teamDialog2.show(getParentFragmentManager(), "selectTeamFragment");
                break;

            case R.id.rlFirstTeamPlayersCount:
                TeamPlayerCountPickerDialogFragment teamPlayerCountDialog = TeamPlayerCountPickerDialogFragment.newInstance(1);
                teamPlayerCountDialog.show(getParentFragmentManager(), "selectTeamPlayerCountFragment");
                break;
            case R.id.rlSecondTeamPlayersCount:
                TeamPlayerCountPickerDialogFragment teamPlayerCountDialog2 = TeamPlayerCountPickerDialogFragment.newInstance(2);
                teamPlayerCountDialog2.show(getParentFragmentManager(), "selectTeamPlayerCountFragment");
                break;
            // The request carries the team number and the current field values.
            // SettingsDialogFragment turns it into a TeamShapesPickerDialogFragment screen, but
            // only while that fragment is registered on the bus.
            case R.id.rlFirstTeamColor:
                App.getEventBus().post(new ColorPickerRequestEvent(1, getFirstTeamShape(), getFirstTeamColor()));
                break;
            case R.id.rlSecondTeamColor:
                App.getEventBus().post(new ColorPickerRequestEvent(2, getSecondTeamShape(), getSecondTeamColor()));
                break;
        }
    }

    @OnClick
    void onManagePositionsClicked() {
        // A locked user gets the upgrade prompt instead; the event is what makes
        // SettingsDialogFragment open the positions list.
        if (lockManager.isUnlocked()) {
            App.getEventBus().post(new ManagePositionsEvent());
        } else {
            premiumGate.showUpgradePrompt();
        }
    }

    @OnClick
    void onManageTeamsClicked() {
        // Same gate as for positions; here the event opens the team list.
        if (lockManager.isUnlocked()) {
            App.getEventBus().post(new ManageTeamsEvent());
        } else {
            premiumGate.showUpgradePrompt();
        }
    }

    @Subscribe
    public void onPlayersCountChanged(PlayersCountEvent event) {
        // Any team id other than the first team's updates the second team's count. The text and
        // the count field change; settingsStore stays as it was.
        if (event.teamId == settingsStore.getFirstTeamId()) {
            firstTeamPlayersCount = event.count;
            updateFirstTeamPlayersCount();
        } else {
            secondTeamPlayersCount = event.count;
            updateSecondTeamPlayersCount();
        }
    }

    @Subscribe
    public void onTeamColorSettingsChanged(TeamColorEvent event) {
        // The values are reread from settingsStore instead of taken from the event, so this shows
        // whatever was stored before the post. Any id other than the first team's refreshes the
        // second team.
        if (event.teamId == settingsStore.getFirstTeamId()) {
            firstTeamShape = settingsStore.getFirstTeamShape();
            firstTeamColor = settingsStore.getFirstTeamColor();
            updateFirstTeamColor();
        } else {
            secondTeamShape = settingsStore.getSecondTeamShape();
            secondTeamColor = settingsStore.getSecondTeamColor();
            updateSecondTeamColor();
        }
    }

    @Subscribe
    public void onTeamSelectionChanged(TeamChangedEvent event) {
        // Names are refreshed first; applyTeamSelection may then post a TeamColorEvent.
        updateTeamNames();
        applyTeamSelection();
    }
}
