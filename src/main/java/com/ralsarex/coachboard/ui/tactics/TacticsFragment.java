/*
 * Shows the tactics list in a title-less dialog and shows what TacticsPresenter loads into it.
 * onCreateDialog inflates and binds the content view. onActivityCreated then builds the adapter,
 * attaches this view to the presenter and asks it to load. showProgress, showTactics and
 * showMessage are the TacticsView callbacks that update the bar, the list and a toast. A tapped
 * tactic row is logged to analytics and its position is handed to the presenter, and onDestroyView
 * detaches the presenter and releases the bindings.
 */
package com.ralsarex.coachboard.ui.tactics;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.tactics.adapter.TacticsListAdapter;

import decorations.ListDividerDecoration;

import java.util.List;

import mvp.TacticsPresenter;
import mvp.TacticsView;

public class TacticsFragment extends DialogFragment implements SettingsChangeListener, TacticsView, TacticsListAdapter.OnTacticClickListener {

    /**
     * Set by the bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rvTacticsList)
    RecyclerView rvTacticsList;

    @BindView(R.id.progress)
    ProgressBar progressBar;


    TacticsListAdapter adapter;
    /**
     * Created with the fragment, attached in onActivityCreated and detached in onDestroyView.
     */
    TacticsPresenter presenter = new TacticsPresenter();


    public static TacticsFragment newInstance() {
        return new TacticsFragment();
    }

    @Override
    public void showMessage(String message) {

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The super result is not used; the dialog is built by hand below.
        super.onCreateDialog(savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because no container exists yet; the bind below fills
        // rvTacticsList and progressBar from this view.
        View view = inflater.inflate(R.layout.layout_fragment_tactics_list, null);
        ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {

        App.getInstance().analytics.logEvent("tactic_loaded", null);
        // The position counts section header rows too; only tactic rows carry a click listener, so
        // it always points at a tactic item.
        presenter.onTacticSelected(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter gets this fragment as its click listener and the activity as the context for
        // header strings.
        adapter = new TacticsListAdapter(this, getActivity());
        rvTacticsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTacticsList.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.list_divider));
        rvTacticsList.setAdapter(adapter);

        // The view is attached before loadTactics so the presenter has somewhere to report
        // results.
        presenter.attachView(this);
        presenter.loadTactics();
    }

    @Override
    public void showProgress(boolean isDisplaying) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(isDisplaying ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTactics(List items) {
        // The list is used as given and every row is redrawn, since no item-level change is
        // computed.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_tactics_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
        unbinder.unbind();
    }
}
