/*
 * Fragment that lists the positions for the current team's board type. On view creation it
 * installs its toolbar as the support action bar with an up button. It then wires a RecyclerView
 * with a linear layout, dividers and a PositionAdapter, routes the add button through
 * ViewClickHandler, and loads positions from the app database. Between onStart and onStop it is
 * registered on the default EventBus, and each PositionAddedEvent triggers a full reload.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import java.sql.SQLException;
import java.util.List;

public class PositionsListFragment extends BaseFragment implements PositionDialogListener {
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    /**
     * The board type read from this context decides which sport's positions are queried.
     */
    public TeamContext teamSession = new TeamContext();
    public PositionAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_positions_list, container, false);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Events are received only while the fragment is started, since it unregisters in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView)view.findViewById(R.id.rvPositionsList);

        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.positions);
        // The hosting activity must be an AppCompatActivity, or this cast fails.
        AppCompatActivity activity = (AppCompatActivity)this.requireActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null, so the up-button setup is skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The adapter must exist before loadPositions runs, because loading writes into adapter.items.
        adapter = new PositionAdapter(
                this,
                App.instance,
                2);
        RecyclerView list = this.recyclerView;

        list.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        list.addItemDecoration(new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL));

        list.setAdapter(this.adapter);
        // The add button passes this fragment and the selector 21 to ViewClickHandler.
        view.findViewById(R.id.fabAddPosition).setOnClickListener(new ViewClickHandler(this, 21));

        // The first load happens only after the adapter is attached to the list.
        loadPositions();
    }

    // Reloads the positions from the database into the adapter.
    public final void loadPositions() {
        try {
            List positions = App.instance.databaseHelper
                .getPositionsForSport(this.teamSession.getBoardType());
            // The whole list is replaced and every row is rebound; there are no per-item change
            // notifications.
            this.adapter.items = positions;
            this.adapter.notifyDataSetChanged();
        } catch (SQLException e) {
            // If the query throws SQLException, the error is logged and the adapter keeps its
            // previous items.
            Log.e("PositionsListFragment", "Error while loading positions", e);
        }
    }

    @Subscribe
    public void onPositionAdded(PositionAddedEvent event) {
        // The full list is reloaded instead of inserting the new position, so order and contents
        // follow the database.
        this.loadPositions();
    }
}
