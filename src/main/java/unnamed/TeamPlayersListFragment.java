/*
 * Screen listing one team's players, with the team ID read from the "SELECTED_TEAM_ID" argument.
 * `onViewCreated` wires up the toolbar, a list with dividers and swipe handling, the add button
 * and the menu. Between `onStart` and `onStop` the presenter holds this view and the fragment is
 * registered on the default `EventBus`. A `PlayerAddedEvent` reloads the list and may post
 * `TeamChangedEvent`, while an edit only reloads. `loadPlayers` runs a repository query on the
 * repository's executor.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class TeamPlayersListFragment extends BaseFragment implements FragmentCallbacks
{
    public boolean firstLoad;
    public PlayerListAdapter playersAdapter;
    public RecyclerView playersList;
    /**
     * Attached to this view in `onStart`; its view is cleared in `onStop`.
     */
    public PlayerListViewModel presenter = new PlayerListViewModel();
    public TeamContext teamState = new TeamContext();
    public Toolbar toolbar;
    
    public TeamPlayersListFragment() {
        this.firstLoad = true;
    }
    
    public final int getSelectedTeamId() {
        final BaseBundle args = this.getArguments();
        if (args != null) {
            // Missing arguments or a missing key both yield -1.
            return args.getInt("SELECTED_TEAM_ID", -1);
        }
        return -1;
    }
    
    public final void loadPlayers(final boolean playerAdded) {
        final boolean firstLoad = this.firstLoad;
        final PlayerListViewModel presenter = this.presenter;
        // The two branches differ only in the handler's last argument: 0 while `firstLoad` is set,
        // 1 otherwise.
        if (firstLoad) {
            final int teamId = this.getSelectedTeamId();
            final PlayerRepository repository = presenter.repository;
            final PlayersLoadedHandler handler = new PlayersLoadedHandler(presenter, playerAdded, 0);
            // The query runs on the repository's executor; the callback passes results to the
            // handler, which carries `playerAdded`.
            repository.executor.execute(new PlayerQuery(repository, teamId, 5), new QueryResultCallback(handler, 14));
        }
        else {
            final int teamId = this.getSelectedTeamId();
            final PlayerRepository repository = presenter.repository;
            final PlayersLoadedHandler handler = new PlayersLoadedHandler(presenter, playerAdded, 1);
            repository.executor.execute(new PlayerQuery(repository, teamId, 5), new QueryResultCallback(handler, 14));
        }
    }
    
    public final void postTeamEvents() {
        // If the team fills both slots, two events are posted, first true and then false.
        if (this.teamState.getFirstTeamId() == this.getSelectedTeamId()) {
            EventBus.getDefault().post(new TeamChangedEvent(true));
        }
        if (this.teamState.getSecondTeamId() == this.getSelectedTeamId()) {
            EventBus.getDefault().post(new TeamChangedEvent(false));
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Passing false leaves attaching the view to the fragment framework.
        return layoutInflater.inflate(com.ralsarex.coachboard.R.layout.fragment_team_players_list, viewGroup, false);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        this.presenter.attachView(this);
        // Registering here and unregistering in `onStop` limits event delivery to the started
        // state.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the view stops the presenter from calling back into a stopped fragment.
        this.presenter.view = null;
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        this.toolbar = (Toolbar)view.findViewById(com.ralsarex.coachboard.R.id.toolbar);
        // The host must be a `BaseActivity`, or the cast throws.
        final BaseActivity appCompatActivity = (BaseActivity)this.requireActivity();
        appCompatActivity.setToolbar(this.toolbar);
        final ActionBar actionBar = appCompatActivity.getToolbarController();
        // The action bar can be null, so the title and up-button setup are skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(com.ralsarex.coachboard.R.string.players_title);
        }
        this.playersAdapter = new PlayerListAdapter(this, this.getContext());
        (this.playersList = (RecyclerView)view.findViewById(com.ralsarex.coachboard.R.id.rvPlayersList)).setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.playersList.addItemDecoration(new DividerDecoration(this.getContext()));
        this.playersList.setAdapter(this.playersAdapter);
        // Swipe and drag gestures on the list are routed to the adapter through the callback.
        new ItemTouchHelper(new ReorderSwipeCallback(this.playersAdapter)).attachToRecyclerView(this.playersList);
        view.findViewById(com.ralsarex.coachboard.R.id.fabAddPlayer).setOnClickListener(new ViewClickHandler(this, 25));
        // Tying the provider to the view lifecycle removes the menu items when the view is
        // destroyed.
        this.requireActivity().addMenuProvider(new MenuHandler(13, this), this.getViewLifecycleOwner());
    }
    
    @Subscribe
    public void onNewPlayerAdded(final PlayerAddedEvent event) {
        // True tells the handler a player was just added.
        this.loadPlayers(true);
        // Posted after queuing the reload, without waiting for it to finish.
        this.postTeamEvents();
    }
    
    @Subscribe
    public void onPlayerEditedEvent(final IntHolder intHolder) {
        // The event payload is ignored; any edit reloads the whole list.
        this.loadPlayers(false);
    }
}
