package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;

import java.sql.SQLException;
import java.util.List;

public class PositionsListFragment extends k51 implements PositionDialogListener {
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public ContextHolder2 teamSession;
    public PositionAdapter adapter;

    @Override
    public final View O(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_positions_list, container, false);
        return view;
    }

    @Override
    public final void W() {
        this.f0 = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public final void X() {
        this.f0 = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void Y(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView)view.findViewById(R.id.rvPositionsList);

        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.positions);
        // The hosting activity must be a q9, or this cast fails.
        q9 activity = (q9)this.d0();
        activity.p(toolbar);
        jl8 actionBar = activity.o();
        if (actionBar != null) {
            actionBar.H(true);
            actionBar.I();
        }

        // The adapter must exist before loadPositions runs, because loading writes into adapter.e.
        adapter = new PositionAdapter(
                this,
                App.instance,
                2);
        RecyclerView list = this.recyclerView;

        // The default LinearLayoutManager lays the positions out in a vertical list.
        list.setLayoutManager(new LinearLayoutManager(this.u()));

        list.h(new dn0(this.u()));

        list.setAdapter(this.adapter);
        view.findViewById(R.id.fabAddPosition).setOnClickListener(new ViewClickHandler(this, 21));

        // The list is filled once the view is built. Later refreshes come from onPositionAdded.
        loadPositions();
    }

    // Reloads the positions from the database into the adapter.
    public final void loadPositions() {
        try {
            List positions = App.instance.databaseHelper
                .M(this.teamSession.f());
            // The query result replaces the adapter's list outright rather than being merged into
            // it.
            this.adapter.e = positions;
            this.adapter.f();
        } catch (SQLException e) {
            // A failed query is only logged, and the adapter keeps whatever list it held before.
            Log.e("PositionsListFragment", "Error while loading positions", e);
        }
    }

    /**
     * Every added position triggers a full reload from the database, not a single-item insert.
     */
    @ic3
    public void onPositionAdded(PositionAddedEvent event) {
        this.loadPositions();
    }
}
