/*
 * Screen listing the players of the team whose id is passed to newInstance, with a toolbar spinner
 * that switches between the A and B player lists. The presenter loads players and answers through
 * showPlayers or showPlayersWithCounts, which hand them to the adapter. The adapter reports delete
 * and edit requests and settled drags back here, and a settled drag saves the new order through
 * the presenter. The presenter link and the event bus subscription are active only between onStart
 * and onStop, and the add or edit dialog's results arrive as bus events.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Player;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import decorations.ListDividerDecoration;

import unnamed.PlayerAddedEvent;
import unnamed.PlayerEditedEvent;
import unnamed.TeamChangedEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;
import java.util.List;

import preferences.BoardPreferences;
import listeners.SettingsChangeListener;
import touchhelper.SimpleItemTouchHelperCallback;
import org.greenrobot.eventbus.Subscribe;

public class TeamPlayersListFragment extends Fragment implements SettingsChangeListener, TeamPlayersAdapter.TeamPlayerActionListener, TeamPlayersPresenter.TeamPlayersView{
    TeamPlayersAdapter adapter;
    TeamPlayersPresenter presenter = new TeamPlayersPresenter();
    BoardPreferences teamSession = new BoardPreferences();
    @BindView(R.id.rvPlayersList)
    RecyclerView rvPlayersList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabAddPlayer)
    FloatingActionButton fabAddPlayer;
    Unbinder unbinder;
    private ItemTouchHelper itemTouchHelper;
    boolean showTeamA = true;

    /**
     * Requires the arguments bundle set by newInstance, since getArguments() is null for an
     * instance created any other way.
     */
    private int getSelectedTeamId(){
        return getArguments().getInt("SELECTED_TEAM_ID");
    }
    /**
     * The getFromDb flag goes to the presenter unchanged. Additions and spinner changes pass true,
     * and edits pass false.
     */
    private void fetchPlayers(boolean getFromDb){
        if(showTeamA){
            presenter.loadTeamAPlayers(getSelectedTeamId(),getFromDb);
        }else{
            presenter.loadTeamBPlayers(getSelectedTeamId(),getFromDb);
        }
    }

    public static TeamPlayersListFragment newInstance(int teamID) {
        Bundle args = new Bundle();
        args.putInt("SELECTED_TEAM_ID",teamID);
        TeamPlayersListFragment fragment = new TeamPlayersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A team that is both the first and the second selected team gets both events: true for first
     * and false for second.
     */
    private void postTeamSelectionEvents() {
        //notify the app when the shown team is one of the selected teams
        if (teamSession.getFirstTeamId() == getSelectedTeamId()) {
            App.getEventBus().post(new TeamChangedEvent(true));
        }
        if (teamSession.getSecondTeamId() == getSelectedTeamId()) {
            App.getEventBus().post(new TeamChangedEvent(false));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Attaching and registering here, with the matching detach and unregister in onStop, means
        // presenter results and bus events reach the fragment only while it is started.
        presenter.attachView(this);
        App.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
        App.getEventBus().unregister(this);
    }

    @Override
    public void onItemClicked(View clickedView, int position) {

    }

    /**
     * The database delete comes first, and the row leaves the adapter only after it succeeds. A
     * failed delete leaves the list untouched and shows a toast instead.
     */
    @Override
    public void onItemDeleteRequested(View clickedView, int position) {
        final Player player = (Player) adapter.getItem(position);

        // a player that can't be deleted is kept and the user is told
        if(!player.isDeletable())
        {
            Toast.makeText(getActivity(),R.string.player_can_not_be_deleted,Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            App.getInstance().getDatabaseHelper().deletePlayer(player.getId());
            Snackbar.make(clickedView,R.string.playerDeletedMessage,Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int messageId;
                            try {
                                // Undo restores the database row, reinserts the same Player object
                                // at the position it was deleted from, and re-posts the team
                                // events. A failed restore shows a separate message.
                                App.getInstance().getDatabaseHelper().restorePlayer(player.getId());
                                adapter.addItem(player,position);
                                postTeamSelectionEvents();
                                messageId= R.string.playerRestored;
                            } catch (SQLException e) {
                                e.printStackTrace();
                                messageId= R.string.playerNotRestored;
                            }
                            Snackbar.make(v,messageId,Snackbar.LENGTH_SHORT).show();
                        }
                    })
                    .show();
            adapter.removeItem(position);
            postTeamSelectionEvents();
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(),R.string.player_can_not_be_deleted,Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //assign toolbar as support action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast requires an AppCompatActivity host. The toolbar becomes its action bar with an
        // up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.players_title);

        //create player adapter
        adapter = new TeamPlayersAdapter(TeamPlayersListFragment.this,getActivity());

        //create linear layout manager for recyclerview
        rvPlayersList.setLayoutManager(new LinearLayoutManager(getActivity()));

        //add item decoration
        rvPlayersList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));

        //set adapter
        rvPlayersList.setAdapter(adapter);

        // The callback receives the adapter, which implements ItemTouchHelperAdapter, so drags and
        // swipes on the list reach its onItemMove and onItemDismiss.
        SimpleItemTouchHelperCallback swipeUnddrawCallback= new SimpleItemTouchHelperCallback(adapter);

        itemTouchHelper=new ItemTouchHelper(swipeUnddrawCallback);
        itemTouchHelper.attachToRecyclerView(rvPlayersList);
    }

    @Override
    public void onItemEditRequested(View clickedView, int position) {
        Player teamPlayer =(Player) adapter.getItem(position);
        // Edit and add use the same dialog and tag. Edit passes the player's id, while the add
        // button passes null.
        AddPlayerFragment.newInstance(teamPlayer.getId(),getSelectedTeamId()).show(getParentFragmentManager(),"EditPlayer");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu, which builds the team spinner, would never run.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.players_list_fragment_menu,menu);
        MenuItem item = menu.findItem(R.id.action_select_team);
        Spinner spinner = (Spinner) item.getActionView();
        spinner.setAdapter(ArrayAdapter.createFromResource(
                getActivity(),R.array.select_team_options,
                android.R.layout.simple_spinner_dropdown_item
        ));
        // Any label other than the team_a string selects team B. A Spinner reports its initial
        // selection once it is laid out, so this listener also triggers the first load.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                showTeamA = item.equals(getString(R.string.team_a));
                fetchPlayers(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_team_players_list,container,false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onListSettled() {
        // Reached through the adapter's settle message, so the order is saved once after a burst
        // of drag moves.
        presenter.savePlayerOrder(getSelectedTeamId(),adapter.getItems());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.fabAddPlayer)
    void onAddPLayerCLicked(){
        AddPlayerFragment.newInstance(null,getSelectedTeamId()).show(getParentFragmentManager(),"EditPlayer");
    }

    @Subscribe
    public void onNewPlayerAdded(PlayerAddedEvent event) {
        fetchPlayers(true);
        postTeamSelectionEvents();
    }

    @Subscribe
    public void onPlayerEditedEvent(PlayerEditedEvent event) {
        fetchPlayers(false);
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getActivity(),messageId,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPlayers(List<Player> players) {
        adapter.updatePlayers(players);
    }

    @Override
    public void showPlayersWithCounts(List<Player> players, int fullTimePlayersCount, int hiddenPlayersCount) {
        adapter.setPlayers(players,fullTimePlayersCount,hiddenPlayersCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation is handled only when this fragment is the one shown in fragmentContainer,
        // and the item is still passed to super in every case.
        if(item.getItemId()== android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this){
            getActivity().onBackPressed();
            postTeamSelectionEvents();
        }
        return super.onOptionsItemSelected(item);

    }
}
