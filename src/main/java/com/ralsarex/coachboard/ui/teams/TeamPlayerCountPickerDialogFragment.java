/*
 * Shows a bottom sheet list of player counts and stores the tapped count for the first or second
 * team, chosen by an integer argument set in newInstance. onCreateView inflates and binds the
 * views, onViewCreated sets the layout manager, and onActivityCreated creates the adapter with its
 * click handler. A tap saves the count in BoardPreferences, posts a PlayersCountEvent carrying
 * that team and the count, and dismisses the sheet. This class gives the adapter no items itself.
 */
package com.ralsarex.coachboard.ui.teams;

import listeners.SettingsChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.PlayersCountEvent;

import decorations.ListDividerDecoration;

import preferences.BoardPreferences;

import adapters.PlayerCountListAdapter;

public class TeamPlayerCountPickerDialogFragment extends BottomSheetDialogFragment implements SettingsChangeListener {

    private PlayerCountListAdapter adapter;
    @BindView(R.id.list)
    RecyclerView rvSelectTeamList;
    Unbinder unbinder;
    BoardPreferences presenter = new BoardPreferences();

    /**
     * Mode 1 selects the first team and any other value the second. The arguments are read without
     * a null check, so newInstance must have set them.
     */
    private int getSelectMode() {
        return getArguments().getInt("PC_SELECT_TEAM", 1);
    }

    private void setupList() {
        adapter = new PlayerCountListAdapter();
        // Clicked items are cast to Integer, and the cast throws ClassCastException if an item is
        // anything else.
        adapter.setOnItemClickListener(response -> applySelection((Integer) response));
        rvSelectTeamList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        rvSelectTeamList.setAdapter(adapter);
    }

    private void applySelection(Integer selection) {
        if (getSelectMode() == 1) {
            // The count is stored before the event is posted, so a listener that reads the
            // preferences when the event arrives sees the new value.
            presenter.setTeamOnePlayerCount(selection);
            App.getEventBus().post(new PlayersCountEvent(presenter.getTeamOne(), selection));
        }
        else {
            presenter.setTeamTwoPlayerCount(selection);
            App.getEventBus().post(new PlayersCountEvent(presenter.getTeamTwo(), selection));
        }
        dismiss();
    }

    public static TeamPlayerCountPickerDialogFragment newInstance(int selectMode) {
        TeamPlayerCountPickerDialogFragment fragment = new TeamPlayerCountPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("PC_SELECT_TEAM", selectMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvSelectTeamList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_select_team_player_count, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
