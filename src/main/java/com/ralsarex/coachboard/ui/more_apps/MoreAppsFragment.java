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

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.more_apps.adapter.MyAppsListAdapter;

import decoration.ListDividerDecoration;

import g.b_2;

import java.util.List;

import mvp.MoreAppsPresenter;
import mvp.MoreAppsView;

/**
 * Screen listing other apps. The presenter loads the data and this fragment shows it. Row taps are
 * passed to the presenter by position only.
 */
public class MoreAppsFragment extends Fragment implements SettingsChangeListener, MoreAppsView, MyAppsListAdapter.ItemClickListener {

    /**
     * Must be set before b1 runs, because b1 calls attachView and loadApps on it.
     */
    MoreAppsPresenter presenter;
    MyAppsListAdapter adapter;

    @BindView(R.id.rvAppsList)
    RecyclerView rvAppsList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static MoreAppsFragment newInstance() {
        return new MoreAppsFragment();
    }

    @Override
    public void E1() {
        super.E1();
        // Paired with l(this) in F1 on the same bus. Change both together.
        App.getEventBus().j(this);
    }

    @Override
    public void F1() {
        super.F1();
        App.getEventBus().l(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        presenter.onAppClicked(position);
    }

    @Override
    public void b1(Bundle savedInstanceState) {
        super.b1(savedInstanceState);
        // The hosting activity must be a b_2, or this cast throws ClassCastException.
        b_2 activity = (b_2) l0();
        activity.x1(toolbar);
        activity.q1().r(true);
        activity.q1().s(true);
        toolbar.setTitle(R.string.more_apps);

        // The adapter must exist before loadApps, because showItems writes straight into it.
        adapter = new MyAppsListAdapter(this, l0());
        rvAppsList.setLayoutManager(new LinearLayoutManager(l0()));
        rvAppsList.h(new ListDividerDecoration(l0(), R.drawable.list_divider));
        rvAppsList.setAdapter(adapter);

        // Attach before loading so results have a view to reach. o1 undoes this with detachView.
        presenter.attachView(this);
        presenter.loadApps();
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(l0(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void h1(Bundle savedInstanceState) {
        super.h1(savedInstanceState);
        o2(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void o1() {
        super.o1();
        presenter.detachView();
    }

    @Override
    public void showItems(List items) {
        adapter.setItems(items);
        // setItems only swaps the list reference, so the whole list is redrawn here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean v1(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow acts as back, but super still decides the return value.
            l0().onBackPressed();
        }
        return super.v1(item);
    }
}
