/*
 * Shows a dialog that lists boards so the user can pick one to add to a folder. newInstance puts
 * the folder id, a play count and a list of board ids to leave out into the arguments.
 * onActivityCreated then wires the list to an adapter, attaches the fragment to the presenter and
 * asks it for the boards minus those ids. The presenter answers through showProgress,
 * showEmptyView and showBoards. A tap asks the presenter to add that board to the folder, posts a
 * BoardSelectedEvent on the app's event bus and closes the dialog.
 */
package com.ralsarex.coachboard.ui.saved_boards.dialog;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoardSelectedEvent;
import boardchooser.BoardChooserPresenter;
import boardchooser.BoardChooserView;

public class BoardChooserDialogFragment extends DialogFragment implements SettingsChangeListener, BoardChooserAdapter.ItemClickListener, BoardChooserView {

    BoardChooserPresenter presenter = new BoardChooserPresenter();
    BoardChooserAdapter adapter;

    @BindView(R.id.boardListRecyclerView) RecyclerView boardListRecyclerView;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.layoutBoardListEmpty) LinearLayout layoutBoardListEmpty;

    Unbinder unbinder;

    /**
     * All three argument getters need the bundle set by newInstance. This one returns null when
     * the stored list was null.
     */
    private ArrayList getExcludedIds() {
        return getArguments().getIntegerArrayList("EXCLUDED_IDS");
    }

    private int getFolderId() {
        // A missing FOLDER_ID reads as -1 and a missing PLAYS_COUNT as 0.
        return getArguments().getInt("FOLDER_ID", -1);
    }

    private int getPlaysCount() {
        return getArguments().getInt("PLAYS_COUNT", 0);
    }

    private void requestBoards() {
        ArrayList excludedIds = getExcludedIds();
        presenter.loadBoards(excludedIds);
    }

    public static BoardChooserDialogFragment newInstance(int folderId, int playsCount, ArrayList excludedIds) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("EXCLUDED_IDS", excludedIds);
        args.putInt("FOLDER_ID", folderId);
        args.putInt("PLAYS_COUNT", playsCount);
        BoardChooserDialogFragment fragment = new BoardChooserDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps its own inflation of the board list layout in a plain Dialog without a title bar,
     * binding the annotated fields to that view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_fragment_board_list, null);
        ButterKnife.bind(this, view);
        Dialog dlg = new Dialog(getActivity());
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(view);
        return dlg;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inf = getActivity().getLayoutInflater();
        View view = inf.inflate(R.layout.layout_fragment_board_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran. It is reset after use, so a repeated
        // onDestroyView cannot call unbind twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The board is taken from the adapter's current list at the row's position; the folder id
        // and play count come from the arguments.
        Board boardClicked = (Board) adapter.getBoards().get(position);
        presenter.addBoardToFolder(boardClicked, getFolderId(), getPlaysCount());
        App.getEventBus().post(new BoardSelectedEvent(boardClicked));
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and layout manager must be on the bound RecyclerView before the presenter is
        // attached and loading starts, because the presenter's callbacks use the adapter and these
        // views.
        adapter = new BoardChooserAdapter(this, getActivity());
        boardListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        boardListRecyclerView.setAdapter(adapter);
        presenter.attachView(this);
        requestBoards();
    }

    @Override
    public void showProgress(boolean arg) {
        progressBar.setVisibility(arg ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showEmptyView(boolean arg) {
        layoutBoardListEmpty.setVisibility(arg ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showBoards(List boardList) {
        // setBoards only swaps the list reference, so this full refresh is what redraws the rows.
        adapter.setBoards(boardList);
        adapter.notifyDataSetChanged();
    }
}
