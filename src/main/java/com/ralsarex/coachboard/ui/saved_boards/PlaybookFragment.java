/*
 * Hosts the playbook screen: a toolbar and three tabs for plays, folders and tactics in a
 * ViewPager. It dismisses itself when a board is opened, a tactic is picked or a multi-frame board
 * is exported. It listens on the event bus only while started, from onStart to onStop, so events
 * posted while it is stopped do not dismiss it. The views are bound in onCreateView and the pager
 * and tabs are wired in onActivityCreated.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.tactics.TacticsFragment;
import com.google.android.material.tabs.TabLayout;

import unnamed.ExportBoardEvent;
import unnamed.BoardOpenEvent;
import unnamed.FormationSelectedEvent;

import org.greenrobot.eventbus.Subscribe;

import adapters.TabsPagerAdapter;

public class PlaybookFragment extends DialogFragment  {
  TabsPagerAdapter pagerAdapter;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;
  Unbinder unbinder;

  public static PlaybookFragment newInstance() {
    Bundle args = new Bundle();
    PlaybookFragment fragment = new PlaybookFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onStart() {
    super.onStart();

    App.getEventBus().register(this);
  }

  @Override public void onStop() {
    super.onStop();

    App.getEventBus().unregister(this);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    // The toolbar becomes the activity's action bar, so the host must be an AppCompatActivity or
    // the cast above throws.
    activity.setSupportActionBar(toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    activity.getSupportActionBar().setTitle(R.string.boardsTactics);


    // Child fragment manager, because the pages live inside this fragment.
    pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getActivity());
    // Insertion order is tab order: the all-boards list, then the folders view, then tactics.
    pagerAdapter.addFragment(BoardsFragment.newInstance(), R.string.tab_plays);
    pagerAdapter.addFragment(CategorizedBoardsFragment.newInstance(), R.string.folders);
    pagerAdapter.addFragment(TacticsFragment.newInstance(), R.string.tactics);

    viewPager.setAdapter(pagerAdapter);

    // First color is for unselected tabs, second for the selected one.
    tabLayout.setTabTextColors(getActivity().getResources()
        .getColor(android.R.color.primary_text_light),
        getActivity().getResources().getColor(android.R.color.white));

    // setupWithViewPager builds the tabs from the pager's adapter and keeps the selected tab and
    // current page in step.
    tabLayout.setupWithViewPager(viewPager);

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page of the tab just selected.
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with the container but attachToRoot false, so the returned view is added by the
    // fragment manager.
    View view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_boards_tactics, container, false);

    unbinder = ButterKnife.bind(this, view);

    // Needed for onOptionsItemSelected to receive the toolbar's home arrow.
    setHasOptionsMenu(true);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }

  @Subscribe
  public void onBoardSelectedEvent(BoardOpenEvent event) {
    // Opening a board, either to view or to edit, closes the playbook.
    this.dismiss();
  }

  @Subscribe
  public void onTacticSelected(FormationSelectedEvent event) {
    this.dismiss();
  }

  @Subscribe
  public void onBoardSelectedEvent(ExportBoardEvent event) {
    // A single-frame export leaves the playbook open; only a multi-frame export closes it.
    if( event.isMultiFrame()) {
      this.dismiss();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        // The home arrow acts as a back press; the result still comes from super.
        getActivity().onBackPressed();
        break;
    }

    return super.onOptionsItemSelected(item);
  }
}
