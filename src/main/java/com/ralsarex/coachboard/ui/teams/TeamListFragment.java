package com.ralsarex.coachboard.ui.teams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.teams.add_team.AddNewTeamFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import decoration.ListDividerDecoration;

import events.NewTeamAddedEvent;
import events.TeamSelectedEvent;

import java.sql.SQLException;
import java.util.List;

import u8.h_2;

/**
 * Lists stored teams. A tap sends a TeamSelectedEvent with the team id on App.getBus(). The row
 * menu edits or deletes with an undo snackbar, and the button opens AddNewTeamFragment.
 */
public class TeamListFragment extends Fragment implements TeamListAdapter.OnTeamItemActionListener {

    Unbinder unbinder;
    private TeamListAdapter adapter;

    @BindView(R.id.rvTeamList) RecyclerView rvTeamList;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.fabAddTeam) FloatingActionButton addTeamFab;

    public static TeamListFragment newInstance() {
        Bundle args = new Bundle();
        TeamListFragment fragment = new TeamListFragment();
        // The arguments bundle is empty.
        fragment.n2(args);
        return fragment;
    }

    @Override
    public void E1() {
        super.E1();
        App.getBus().j(this);
    }

    @Override
    public void F1() {
        super.F1();
        App.getBus().l(this);
    }

    @Override
    public void h1(Bundle savedInstanceState) {
        super.h1(savedInstanceState);
        o2(true);
    }

    @Override
    public void k1(final Menu menu, final MenuInflater inflater) {
        super.k1(menu, inflater);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes straight from the adapter, so it must still index adapter.getItems().
        Team team = (Team) adapter.getItems().get(position);
        App.getBus().i(new TeamSelectedEvent(team.getId()));
    }

    @OnClick(R.id.fabAddTeam)
    void addNewTeamCLicked() {

        AddNewTeamFragment addNewTeamFragment =
                AddNewTeamFragment.newInstance(null);

        // Shows AddNewTeamFragment with a null team under the tag "EditTeam". onItemEdit uses the
        // same tag but passes the selected team.
        x0().a()
                .o(R.id.fragmentContainer, addNewTeamFragment, "EditTeam")
                .e("EditTeam")
                .g();
    }

    @Override
    public void onItemDelete(View view, final int position) {
        // The team and position are captured before removal so undo can put both back.
        final Team team = (Team) adapter.getItems().get(position);

        // Teams that are not deletable are refused with a toast and stay in the list.
        if (!team.isDeletable()) {
            Toast.makeText(l0(),
                    R.string.cant_delete_title,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A database failure is only logged. The row is still removed and the snackbar still
        // shown.
        try {
            App.getInstance()
                    .getDatabaseHelper()
                    .deleteTeam(team.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Snackbar.X(view,
                R.string.teamDeletedMessage,
                Snackbar.LENGTH_LONG)
                .Z(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // If the database restore fails, undo stops here, so the list does not
                        // regain the team.
                        try {
                            App.getInstance()
                                    .getDatabaseHelper()
                                    .restoreTeam(team.getId());
                        } catch (Exception ex) {
                            return;
                        }

                        // Reinserted at the position it was removed from.
                        adapter.insertTeam(team, position);

                        Snackbar.X(view,
                                R.string.teamRestored,
                                Snackbar.LENGTH_SHORT)
                                .N();
                    }
                }).N();
        // Removed after the snackbar is set up; the captured team stays available for undo.
        adapter.removeItem(position);
    }

    @Override
    public void o1() {
        super.o1();
        // Releases the views bound in l1, the only place unbinder is set.
        unbinder.a();
    }

    @Override
    public View l1(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_list, container, false);
        unbinder = ButterKnife.b(this, view);
        return view;
    }

    @h_2
    public void onNewTeamAdded(NewTeamAddedEvent event) {

        // Reloads the whole list from the database instead of inserting the new team.
        loadTeams();
    }

    /**
     * SQL failures are logged, and the current list stays on screen.
     */
    private void loadTeams() {

        try {
            List teams = App.getInstance()
                    .getDatabaseHelper()
                    .getTeams();

            adapter.setItems(teams);
            adapter.k();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void b1(Bundle savedInstanceState) {
        super.b1(savedInstanceState);
        // The host must be a g.b_2, or this cast throws.
        g.b_2 activity = (g.b_2) l0();

        activity.x1(toolbar);

        activity.q1().r(true);
        activity.q1().s(true);

        toolbar.setTitle(R.string.my_teams);

        rvTeamList.setLayoutManager(new LinearLayoutManager
                (l0()));

        rvTeamList.h(new ListDividerDecoration(l0(),
                R.drawable.list_divider));

        // Built with the application instance as context, not the host activity.
        adapter = new TeamListAdapter(this, App.getInstance());

        rvTeamList.setAdapter(adapter);

        // The adapter is attached before loading so the first result has somewhere to go.
        loadTeams();
    }

    @Override
    public void onItemEdit(View view, int position) {
        Team team = (Team) adapter.getItems().get(position);

        AddNewTeamFragment addNewTeamFragment =
                AddNewTeamFragment.newInstance(team);

        x0().a()
                .o(R.id.fragmentContainer, addNewTeamFragment, "EditTeam")
                .e("EditTeam")
                .g();
    }

    @Override
    public boolean v1(MenuItem item) {
        switch (item.getItemId()) {

            // The home arrow acts as Back, and the item is still passed to the superclass.
            case android.R.id.home:
                l0().onBackPressed();
                break;
        }
        return super.v1(item);
    }
}
