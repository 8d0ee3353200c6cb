/*
 * The list screen uses its own toolbar as the action bar. onActivityCreated builds the adapter
 * with this fragment as listener and loads teams from the database helper. A TeamSavedEvent
 * triggers a reload, but only between onStart and onStop, while the fragment is registered on the
 * bus. Delete works on the database first and the list second, and undo restores in the same
 * order. Add and edit both put AddNewTeamFragment into fragmentContainer on the back stack.
 */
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

import decorations.ListDividerDecoration;

import unnamed.TeamSavedEvent;
import unnamed.TeamSelectedEvent;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists stored teams. A tap sends a TeamSelectedEvent with the team id on App.getEventBus(). The row
 * menu edits or deletes with an undo snackbar, and the button opens AddNewTeamFragment.
 */
public class TeamListFragment extends Fragment implements TeamListAdapter.OnTeamItemActionListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created in onActivityCreated; the row handlers and onNewTeamAdded use it.
     */
    private TeamListAdapter adapter;

    @BindView(R.id.rvTeamList) RecyclerView rvTeamList;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.fabAddTeam) FloatingActionButton addTeamFab;

    public static TeamListFragment newInstance() {
        Bundle args = new Bundle();
        TeamListFragment fragment = new TeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so saves made while stopped are not received here;
        // loadTeams in onActivityCreated fills the first list.
        App.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getEventBus().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Adds no items; the home button comes from the action bar set up in onActivityCreated.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes getItems directly, because the adapter shows that list as
        // is.
        Team team = (Team) adapter.getItems().get(position);
        App.getEventBus().post(new TeamSelectedEvent(team.getId()));
    }

    @OnClick(R.id.fabAddTeam)
    void addNewTeamCLicked() {

        // A null team opens the screen empty; onItemEdit passes the chosen team instead.
        AddNewTeamFragment addNewTeamFragment =
                AddNewTeamFragment.newInstance(null);

        // Replacing under tag "EditTeam" and adding to the back stack lets back return to this
        // list.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, addNewTeamFragment, "EditTeam")
                .addToBackStack("EditTeam")
                .commit();
    }

    @Override
    public void onItemDelete(View view, final int position) {
        final Team team = (Team) adapter.getItems().get(position);

        // Teams that can't be deleted stop here, with nothing changed in the database or the list.
        if (!team.isDeletable()) {
            Toast.makeText(getActivity(),
                    R.string.cant_delete_title,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A database failure is only logged. The row stays in the list and no snackbar is
        // shown.
        try {
            App.getInstance()
                    .getDatabaseHelper()
                    .deleteTeam(team.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        // The snackbar is shown before the row is removed and is placed from the row's menu icon
        // view.
        Snackbar.make(view,
                R.string.teamDeletedMessage,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            App.getInstance()
                                    .getDatabaseHelper()
                                    .restoreTeam(team.getId());
                        } catch (Exception ex) {
                            // A failed restore leaves the row out and shows no message.
                            return;
                        }

                        // Goes back at the position captured at delete time; e.g. deleting row 2
                        // of 5 leaves 4 rows, and undo puts the team back at index 2.
                        adapter.insertTeam(team, position);

                        Snackbar.make(view,
                                R.string.teamRestored,
                                Snackbar.LENGTH_SHORT)
                                .show();
                    }
                }).show();
        // Reached only after the database delete succeeded.
        adapter.removeItem(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onNewTeamAdded(TeamSavedEvent event) {

        // Reloads the whole list from the database instead of inserting the one saved team.
        loadTeams();
    }

    private void loadTeams() {

        try {
            List teams = App.getInstance()
                    .getDatabaseHelper()
                    .getTeams();

            // The new list replaces the old one and every row is redrawn.
            adapter.setItems(teams);
            adapter.notifyDataSetChanged();
        } catch (SQLException ex) {
            // On SQLException, the list shown before stays in place.
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a androidx.appcompat.app.AppCompatActivity, or this cast throws.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();

        // With the toolbar as action bar, home clicks reach onOptionsItemSelected.
        activity.setSupportActionBar(toolbar);

        // The action bar is non-null here because setSupportActionBar was just called.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle(R.string.my_teams);

        rvTeamList.setLayoutManager(new LinearLayoutManager
                (getActivity()));

        rvTeamList.addItemDecoration(new ListDividerDecoration(getActivity(),
                R.drawable.list_divider));

        // The App instance serves as the context for the adapter's error toast.
        adapter = new TeamListAdapter(this, App.getInstance());

        rvTeamList.setAdapter(adapter);

        // Runs after setAdapter so the first load has an adapter to fill.
        loadTeams();
    }

    @Override
    public void onItemEdit(View view, int position) {
        Team team = (Team) adapter.getItems().get(position);

        AddNewTeamFragment addNewTeamFragment =
                AddNewTeamFragment.newInstance(team);

        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, addNewTeamFragment, "EditTeam")
                .addToBackStack("EditTeam")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Back is pressed only when this fragment is the current one in fragmentContainer;
                // the super result is returned either way.
                if (getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this)
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
