/*
 * Shows a bottom sheet that lists teams and stores the tapped one as either the first or the
 * second team, depending on an integer argument. onCreateView inflates and binds the view, and
 * onViewCreated gives the list its layout manager. onActivityCreated then attaches the presenter,
 * builds the list and starts a team load; the presenter answers through showTeams and close. A tap
 * writes the team to the repository, posts a TeamChangedEvent on the app event bus and dismisses
 * the sheet. onDestroyView detaches the presenter and releases the bound views.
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
import com.ralsarex.coachboard.data.models.Team;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.TeamChangedEvent;

import decorations.ListDividerDecoration;

import presenters.TeamPickerPresenter;

import adapters.TeamListAdapter;

import repositories.TeamRepository;

import java.util.List;

public class TeamPickerDialogFragment extends BottomSheetDialogFragment implements TeamPickerPresenter.ViewContract, SettingsChangeListener {

    private TeamListAdapter adapter;
    @BindView(R.id.list)
    RecyclerView rvSelectTeamList;
    Unbinder unbinder;
    TeamPickerPresenter presenter = new TeamPickerPresenter();
    TeamRepository teamSelector = new TeamRepository();

    /**
     * Mode 1 means the first team and any other value the second. The arguments are read without a
     * null check, so instances must be created through newInstance.
     */
    private int getSelectMode() {
        return getArguments().getInt("SELECT_TEAM", 1);
    }

    private void setupList() {
        adapter = new TeamListAdapter();
        // Adapter items arrive untyped, so the clicked item is cast to Team before it is applied.
        adapter.setOnItemClickListener(response -> applyTeamSelection((Team) response));
        rvSelectTeamList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        rvSelectTeamList.setAdapter(adapter);
    }

    private void applyTeamSelection(Team team) {
        if (getSelectMode() == 1) {
            teamSelector.setTeamOne(team);
            // The event's boolean is true for the first team and false for the second, which tells
            // listeners which side changed.
            App.getEventBus().post(new TeamChangedEvent(true));
        }
        else {
            teamSelector.setTeamTwo(team);
            App.getEventBus().post(new TeamChangedEvent(false));
        }
        dismiss();
    }

    public static TeamPickerDialogFragment newInstance(int selectTeam) {
        TeamPickerDialogFragment fragment = new TeamPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("SELECT_TEAM", selectTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvSelectTeamList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showTeams(List teams) {
        // The presenter calls this with the loaded teams; adapter is created in setupList, so
        // onActivityCreated must have run first.
        adapter.setItems(teams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
        // setupList comes before the load calls because showTeams writes into the adapter it
        // creates.
        setupList();
        if (getSelectMode() == 1) {
            presenter.loadTeamsForTeamOne();
        } else {
            presenter.loadTeamsForTeamTwo();
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_select_team, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind nulls the list, so it stops calling back into a
        // view that is being released.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
