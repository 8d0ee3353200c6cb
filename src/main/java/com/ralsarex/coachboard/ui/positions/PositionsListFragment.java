/*
 * Keeps the positions list in step with the database. loadPositions replaces the adapter's list
 * with a fresh query; it runs once when the view is set up and again on each PositionAddedEvent
 * while the fragment is started. The add button and row edit open AddNewPositionFragment as a
 * dialog. Delete removes the row from the database first and then from the adapter, keeping the
 * removed object for the snackbar's undo. The adapter is created in onActivityCreated, so every
 * method that touches it needs that callback to have run.
 */
package com.ralsarex.coachboard.ui.positions;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.ui.positions.add_position.AddNewPositionFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import decorations.ListDividerDecoration;

import unnamed.PositionAddedEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists positions from the database. The FAB adds one, the row menu edits or deletes with undo,
 * and PositionAddedEvent reloads the list.
 */
public class PositionsListFragment extends Fragment implements PositionsListAdapter.ItemActionListener {

    @BindView(R.id.rvPositionsList)
    RecyclerView rvPositionsList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fabAddPosition)
    FloatingActionButton addPositionFab;

    Unbinder unbinder;
    private PositionsListAdapter adapter;

    /**
     * A failed query is only logged, and the adapter keeps whatever list it had.
     */
    private void loadPositions() {
        try {
            List items = App.getInstance().getDatabaseHelper().getPositions( false);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static PositionsListFragment newInstance() {
        Bundle args = new Bundle();
        PositionsListFragment fragment = new PositionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped do not reach onPositionAdded.
        App.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getEventBus().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        //do nothing
    }

    @OnClick(R.id.fabAddPosition)
    void addNewPositionCLicked() {
        // Stays 0 if the query fails.
        int nextIndex = 0;
        try {
            // The count of stored positions becomes the next index: with three positions stored,
            // the dialog gets 3.
            nextIndex = App.getInstance().getDatabaseHelper().getPositions( false).size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        AddNewPositionFragment.newInstance(null, nextIndex).show(getParentFragmentManager(), "AddNewPositionFragment");
    }

    @Override
    public void onDelete(final View view, final int position) {
        // The object is kept before removal so undo can put the same instance back.
        final Position position1 = (Position) adapter.getItems().get(position);
        try {
            // A failed delete is only logged. The row stays in the list and no snackbar is shown.
            App.getInstance().getDatabaseHelper().deletePosition( position1.getId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The snackbar is shown before the row leaves the adapter, and both happen only after the
        // database delete succeeded.
        Snackbar.make(view, R.string.positionDeletedMessage, Snackbar.LENGTH_LONG).setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the restore throws, the list stays as it is and nothing is reported.
                try {
                    App.getInstance().getDatabaseHelper().restorePosition( position1.getId());
                } catch (Exception e2) {
                    return;
                }
                // Reinserts at the index the row had when deleted: deleting row 2 of 5 and
                // pressing undo puts it back at index 2. The static accessor reads the adapter
                // field from inside the anonymous listener.
                PositionsListFragment.getAdapter(PositionsListFragment.this).insertPosition(position1, position);
                Snackbar.make(view, R.string.positionRestored, Snackbar.LENGTH_SHORT).show();
            }
        }).show();
        // removePosition shows its own error toast if the index is out of range.
        adapter.removePosition(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires an AppCompatActivity host, because the toolbar becomes its support
        // action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.positions);

        rvPositionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPositionsList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        // Uses the application context, which the adapter needs only for its error toast.
        adapter = new PositionsListAdapter(this, App.getInstance());
        rvPositionsList.setAdapter(adapter);

        // Needs the adapter set above, because loadPositions writes into it.
        loadPositions();
    }

    @Override
    public void onEdit(View view, int position) {
        // The row is looked up by its current adapter index.
        Position item = (Position) adapter.getItems().get(position);
        AddNewPositionFragment.newInstance(item, 99).show(getParentFragmentManager(), "AddNewPositionFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected is called for the toolbar's home button.
        setHasOptionsMenu(true);
    }

    static PositionsListAdapter getAdapter(PositionsListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_positions_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and its list survive unbinding; only the view fields are cleared.
        unbinder.unbind();
    }

    /**
     * Any PositionAddedEvent reloads the whole list from the database. The event's contents are
     * not read.
     */
    @Subscribe
    public void onPositionAdded(PositionAddedEvent positionsChangedEvent) {
        loadPositions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back only when this fragment is the one shown in fragmentContainer.
        if (item.getItemId() == android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
