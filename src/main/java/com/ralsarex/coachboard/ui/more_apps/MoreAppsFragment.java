/*
 * Shows a list of other apps. The presenter loads them and hands them back through showItems,
 * which fills the RecyclerView adapter, and row taps go back to the presenter by position. Views
 * are bound in onCreateView. onActivityCreated sets up the toolbar and list, then attaches the
 * presenter and asks it to load. onDestroyView detaches the presenter and releases the bindings.
 * The presenter and adapter are shared across these callbacks, so they stay valid only when the
 * lifecycle runs onCreateView, then onActivityCreated, then onDestroyView.
 */
package com.ralsarex.coachboard.ui.more_apps;

import listeners.SettingsChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.more_apps.adapter.MyAppsListAdapter;

import decorations.ListDividerDecoration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import mvp.MoreAppsPresenter;
import mvp.MoreAppsView;

public class MoreAppsFragment extends Fragment implements SettingsChangeListener, MoreAppsView, MyAppsListAdapter.ItemClickListener {

    /**
     * Must be set before onActivityCreated runs, because it calls attachView and loadApps on it.
     */
    MoreAppsPresenter presenter = new MoreAppsPresenter();
    MyAppsListAdapter adapter;

    /**
     * Holds the handle from ButterKnife.bind so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rvAppsList)
    RecyclerView rvAppsList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static MoreAppsFragment newInstance() {
        return new MoreAppsFragment();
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
    public void onItemClick(View view, int position) {
        // The index matches the list last passed to showItems, since the adapter shows exactly
        // that list.
        presenter.onAppClicked(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.more_apps);

        // The adapter exists before the presenter is attached, so a showItems call coming from
        // loadApps finds it non-null.
        adapter = new MyAppsListAdapter(this, getActivity());
        rvAppsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAppsList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        rvAppsList.setAdapter(adapter);

        // Attach before loading so results have a view to reach. onDestroyView undoes this with detachView.
        presenter.attachView(this);
        presenter.loadApps();
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment would not receive onOptionsItemSelected for the toolbar's
        // home button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        // Fills rvAppsList and toolbar, which onActivityCreated relies on, so this must run before
        // that callback.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first means later presenter results no longer reach views that the unbind call
        // then clears.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showItems(List items) {
        // The adapter keeps the given list itself, and the full refresh redraws every row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled only when this fragment is the one in fragmentContainer, so a replaced
        // instance does not trigger a second back press.
        if (item.getItemId() == android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this) {
            getActivity().onBackPressed();
        }
        // The super result is returned even after home has been handled.
        return super.onOptionsItemSelected(item);
    }
}
