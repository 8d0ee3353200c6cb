/*
 * Hosts a full-screen list of shapes and colours for one team, with its own toolbar as the action
 * bar, and saves each change. The team id, starting shape and starting colour come from arguments
 * set by newInstance. onActivityCreated installs the toolbar and builds a TeamShapesListAdapter
 * with this fragment as its listener. Every selection then lands in onSelectionChanged, which
 * writes the team's shape and colour to BoardPreferences and posts a TeamColorEvent. The up arrow
 * goes back only while this fragment occupies the container.
 */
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

import unnamed.TeamColorEvent;

import decorations.ListDividerDecoration;

import preferences.BoardPreferences;

public class TeamShapesPickerDialogFragment extends Fragment implements TeamShapesListAdapter.OnSelectionListener, SettingsChangeListener {

    private TeamShapesListAdapter adapter;
    Unbinder unbinder;
    BoardPreferences presenter = new BoardPreferences();
    @BindView(R.id.rvShapesList)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * All three getters fall back to 1 when a key is missing, but the arguments must exist, so the
     * fragment has to come from newInstance.
     */
    private int getSelectedColor() {
        return getArguments().getInt("TC_SELECT_COLOR", 1);
    }

    private int getSelectedShape() {
        return getArguments().getInt("TC_SELECT_SHAPE", 1);
    }

    private int getSelectedTeamId() {
        return getArguments().getInt("TC_SELECT_TEAM_ID", 1);
    }


    public static TeamShapesPickerDialogFragment newInstance(int teamId, int shape, int color) {
        Bundle args = new Bundle();
        args.putInt("TC_SELECT_TEAM_ID", teamId);
        args.putInt("TC_SELECT_SHAPE", shape);
        args.putInt("TC_SELECT_COLOR", color);
        TeamShapesPickerDialogFragment fragment = new TeamShapesPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSelectionChanged(int shape, int color) {
        // Team ids 1 and 2 store to their own preferences; any other id stores nothing, yet the
        // event below is still posted.
        if (getSelectedTeamId() == 1) {
            presenter.setTeamOneShape(shape);
            presenter.setTeamOneColor(color);
        } else if (getSelectedTeamId() == 2) {
            presenter.setTeamTwoShape(shape);
            presenter.setTeamTwoColor(color);
        }
        // The event is posted after storing, so listeners that read the preferences see the new
        // shape and colour.
        App.getEventBus().post(new TeamColorEvent(getSelectedTeamId(), shape, color));
    }

    @Override
    public void onStart() {
        super.onStart();
        // It subscribes to nothing: EventBus refuses a subscriber without @Subscribe methods.
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a androidx.appcompat.app.AppCompatActivity, or this cast throws.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.shapeAndColor);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        // The application instance supplies the strings for the section headers, and the initial
        // shape and colour decide which radios start checked.
        adapter = new TeamShapesListAdapter(this, App.getInstance(), getSelectedShape(), getSelectedColor());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment is not given onOptionsItemSelected for the toolbar's up
        // arrow.
        setHasOptionsMenu(true);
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The check stops a fragment that is not the one shown in the container from triggering
        // back navigation; the event still goes on to the superclass.
        if (id == android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
