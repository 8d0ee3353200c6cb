package com.ralsarex.coachboard.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

import adapters.TabsPagerAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import mvp.SettingsDialogHost;
import androidx.fragment.app.Fragment;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.more_apps.MoreAppsFragment;
import com.ralsarex.coachboard.ui.positions.PositionsListFragment;
import com.ralsarex.coachboard.ui.teams.TeamListFragment;
import com.ralsarex.coachboard.ui.teams.TeamShapesPickerDialogFragment;
import com.ralsarex.coachboard.ui.teams.team_players.TeamPlayersListFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ColorPickerRequestEvent;
import unnamed.ManagePositionsEvent;
import unnamed.ManageTeamsEvent;
import unnamed.MoreAppsEvent;
import unnamed.TeamSelectedEvent;


/**
 * Settings dialog that holds three pages (board, teams, more) in a ViewPager with matching tabs,
 * and installs its own toolbar as the activity's action bar.
 */
public class SettingsDialogFragment extends DialogFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TabsPagerAdapter pagerAdapter;
    Unbinder unbinder;

    private boolean isTablet() {
        getResources().getBoolean(R.bool.isTablet);
        // The resource value is read but ignored, so dialog resizing stays off.
        return false;
    }

    public static SettingsDialogFragment newInstance(int boardMode, int boardColor) {
        Bundle args = new Bundle();
        // Both values go into the arguments bundle under these keys, so anything that reads them
        // back has to use the same strings.
        args.putInt("PARAMETER_BOARD_MODE", boardMode);
        args.putInt("PARAMETER_BOARD_COLOR", boardColor);
        SettingsDialogFragment fragment = new SettingsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isTablet()) {
            resizeDialog(getDialog());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The dialog has no title bar; the toolbar from the layout takes its place.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Stretches the dialog to full screen width and lets its height follow the content.
     */
    public void resizeDialog(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host has to be an AppCompatActivity; any other activity makes this cast throw
        // ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        appCompatActivity.getSupportActionBar().setTitle(R.string.settings);

// Create an adapter that know which fragment should be show on each page
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getActivity());

        // The order of these calls sets the tab order: board is position 0, teams 1, more 2.
        pagerAdapter.addFragment(BoardSettingsFragment.newInstance(), R.string.tab_board);
        pagerAdapter.addFragment(TeamsSettingsFragment.newInstance(), R.string.tab_teams);
        // The newer generation's "more" tab: it also holds the cloud backup and the debug info.
        pagerAdapter.addFragment(new unnamed.MoreSettingsFragment(), R.string.tab_more);
// Set the adapter onto the view page

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(
                getActivity().getResources().getColor(android.R.color.primary_text_light),
                getActivity().getResources().getColor(android.R.color.white)
        );
        // Builds the tabs from the adapter's pages, so it has to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_settings, container, false);

        // The returned Unbinder is kept for the single unbind call in o1.
        unbinder = ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before the host is told that settings have closed.
        unbinder.unbind();
        FragmentActivity activity = getActivity();
        // Only a host that is a SettingsDialogHost is notified.
        if(activity instanceof SettingsDialogHost)
            ((SettingsDialogHost)activity).onSettingsClosed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as a back press; the item is still passed on to the
        // superclass.
        // Screens stacked over each other all get the up arrow: only the top one goes back.
        if (id == android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        App.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getEventBus().unregister(this);
    }

    /**
     * The settings tabs and the screens opened from them ask for the next screen by event; it is
     * put over the settings in the activity's fragment container, with a back stack entry.
     */
    private void openScreen(Fragment fragment, String tag) {
        getParentFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Subscribe
    public void onManageTeams(ManageTeamsEvent event) {
        openScreen(TeamListFragment.newInstance(), "teamListFragment");
    }

    @Subscribe
    public void onManagePositions(ManagePositionsEvent event) {
        openScreen(PositionsListFragment.newInstance(), "positionsListFragment");
    }

    @Subscribe
    public void onMoreApps(MoreAppsEvent event) {
        openScreen(MoreAppsFragment.newInstance(), "moreAppsFragment");
    }

    @Subscribe
    public void onColorPickerRequest(ColorPickerRequestEvent event) {
        openScreen(TeamShapesPickerDialogFragment.newInstance(event.team, event.shape, event.color), "teamColorAndShapeFragment");
    }

    /** A team tapped in the teams list opens its players; a shape pick sends the same event. */
    @Subscribe
    public void onTeamSelected(TeamSelectedEvent event) {
        if (event.shape == -1) {
            openScreen(TeamPlayersListFragment.newInstance(event.teamId), "teamPlayersListFragment");
        }
    }
}
