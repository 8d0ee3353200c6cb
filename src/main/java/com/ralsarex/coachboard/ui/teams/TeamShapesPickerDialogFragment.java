package com.ralsarex.coachboard.ui.teams;

import listeners.SettingsChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import events.TeamColorChangedEvent;

import decorations.ListDividerDecoration;

import preferences.BoardPreferences;

/**
 * Full-screen fragment with a toolbar for choosing one team's shape and color. The arguments give
 * the team id plus the current shape and color, which preselect the rows.
 */
public class TeamShapesPickerDialogFragment extends Fragment implements TeamShapesListAdapter.OnSelectionListener, SettingsChangeListener {

    private TeamShapesListAdapter adapter;
    Unbinder unbinder;
    BoardPreferences presenter;
    @BindView(R.id.rvShapesList)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each of these arguments defaults to 1 when missing.
     */
    private int getSelectedColor() {
        return q0().getInt("TC_SELECT_COLOR", 1);
    }

    private int getSelectedShape() {
        return q0().getInt("TC_SELECT_SHAPE", 1);
    }

    private int getSelectedTeamId() {
        return q0().getInt("TC_SELECT_TEAM_ID", 1);
    }


    public static TeamShapesPickerDialogFragment newInstance(int teamId, int shape, int color) {
        Bundle args = new Bundle();
        args.putInt("TC_SELECT_TEAM_ID", teamId);
        args.putInt("TC_SELECT_SHAPE", shape);
        args.putInt("TC_SELECT_COLOR", color);
        TeamShapesPickerDialogFragment fragment = new TeamShapesPickerDialogFragment();
        fragment.n2(args);
        return fragment;
    }

    @Override
    public void onSelectionChanged(int shape, int color) {
        // Only team ids 1 and 2 write preferences. Any other id skips them but still posts the
        // event below.
        if (getSelectedTeamId() == 1) {
            presenter.setTeamOneShape(shape);
            presenter.setTeamOneColor(color);
        } else if (getSelectedTeamId() == 2) {
            presenter.setTeamTwoShape(shape);
            presenter.setTeamTwoColor(color);
        }
        // Sent on every selection with both current values, even when only one of them changed.
        App.getEventBus().i(new TeamColorChangedEvent(getSelectedTeamId(), shape, color));
    }

    @Override
    public void E1() {
        super.E1();
        App.getEventBus().j(this);
    }

    @Override
    public void F1() {
        super.F1();
        App.getEventBus().l(this);
    }

    @Override
    public void b1(Bundle savedInstanceState) {
        super.b1(savedInstanceState);
        // The host activity must be a g.b_2, or this cast throws.
        g.b_2 activity = (g.b_2) l0();
        activity.x1(toolbar);
        //noinspection ConstantConditions
        activity.q1().r(true);
        activity.q1().s(true);
        toolbar.setTitle(R.string.shapeAndColor);
        rvList.setLayoutManager(new LinearLayoutManager(l0()));
        rvList.h(new ListDividerDecoration(l0(), R.drawable.list_divider));
        // The initial selection comes from the arguments, not from preferences, so the list shows
        // the values passed to newInstance.
        adapter = new TeamShapesListAdapter(this, App.getInstance(), getSelectedShape(), getSelectedColor());
        rvList.setAdapter(adapter);
    }

    @Override
    public void h1(Bundle savedInstanceState) {
        super.h1(savedInstanceState);
        o2(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shapes_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean v1(MenuItem item) {
        int id = item.getItemId();
        // The home button is handled as back. The return value still comes from super.
        if (id == android.R.id.home) {
            l0().onBackPressed();
        }
        return super.v1(item);
    }
}
