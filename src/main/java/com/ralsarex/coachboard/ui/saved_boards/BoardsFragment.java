/*
 * Shows saved boards, either every board or only those in one folder, and turns taps on a row into
 * event-bus events for opening, editing, sharing or exporting. A folder id of -1 in the arguments
 * selects the all-boards mode, and newInstanceForFolder stores a real id. The presenter gets this
 * fragment as its view in onActivityCreated and loses it in onDestroyView; the BoardsView methods
 * are the calls it can make back. A delete saves a snapshot in pendingRestore and the row's index
 * in lastPosition, so the snackbar's undo can put the board back where it was. A sort order picked
 * through SortChangedEvent is saved as an ordinal and applied again whenever showBoards runs.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.saved_boards.dialog.BoardChooserDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import unnamed.BoardImage;

import unnamed.BoardEditedEvent;
import unnamed.BoardDeleteEvent;
import unnamed.ExportBoardEvent;
import unnamed.BoardOpenEvent;
import unnamed.BoardSelectedEvent;
import unnamed.ShareBoardEvent;
import unnamed.SortChangedEvent;
import unnamed.SortOrder2;

import images.BoardImageLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mvp.SettingsDialogHost;

import boards.BoardsPresenter;
import boards.BoardsView;

import org.greenrobot.eventbus.Subscribe;

public class BoardsFragment extends DialogFragment
    implements SettingsChangeListener, BoardsAdapter.BoardItemListener, BoardsView {
  @BindView(R.id.boardListRecyclerView) RecyclerView boardListRecyclerView;
  @BindView(R.id.progress) ProgressBar progressBar;
  @BindView(R.id.layoutBoardListEmpty) LinearLayout layoutBoardListEmpty;
  @BindView(R.id.tvBoardListEmpty2) TextView tvBoardListEmpty2;
  @BindView(R.id.fabAddNewPlay) FloatingActionButton fabAddNewPlay;
  Unbinder unbinder;

  BoardsAdapter boardListAdapter;

  /**
   * Created with the fragment, attached in onActivityCreated and detached in onDestroyView.
   */
  BoardsPresenter presenter = new BoardsPresenter();

  /**
   * Index the last deleted row had in the adapter; showBoardRestored inserts there and then resets
   * it to 0.
   */
  int lastPosition = 0;

  /**
   * Snapshot of the last deleted board for undo. There is one slot, so a second delete overwrites
   * the first snapshot before it can be restored.
   */
  BoardImage pendingRestore;

  /**
   * Returns -1 both for the all-boards instance and when the key is absent; both factory methods
   * set arguments, so getArguments is non-null for instances made through them.
   */
  private int getFolderId() {
    return getArguments().getInt("FOLDER_ID", -1);
  }

  /**
   * Picks the presenter call by mode; also rerun on every BoardEditedEvent so edits show in the
   * list.
   */
  private void loadBoards() {
    int folderId = getFolderId();
    if (folderId == -1) {
      presenter.loadAllBoards();
    } else {
      presenter.loadBoardsForFolder(folderId);
    }
  }

  public static BoardsFragment newInstance() {
    return newInstanceForFolder(-1);
  }

  public static BoardsFragment newInstanceForFolder(int folderId) {
    Bundle args = new Bundle();
    args.putInt("FOLDER_ID", folderId);
    BoardsFragment fragment = new BoardsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override public void onShareClick(View view, int position) {
    App.getInstance().analytics.logEvent("play_shared", null);
    // The position indexes the adapter's current list, so it must match the rows on screen at the
    // time of the tap.
    Board board = boardListAdapter.getBoards().get(position);
    App.getEventBus().post(new ShareBoardEvent(board.getImage()));
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Builds a title-less Dialog around a fresh inflation of the list layout, binding its views
    // into this fragment's fields, for when the fragment is shown as a dialog.
    View view = inflater.inflate(R.layout.layout_fragment_board_list, null);

    ButterKnife.bind(this, view);

    Dialog mDialog = new Dialog(getActivity());
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(view);
    return mDialog;
  }

  @Override public void showBoardRestored(Board board) {
    // Puts the board back at its old index: deleting the third row saves 2, and undo inserts at 2
    // again.
    boardListAdapter.insertBoard(board, lastPosition);
    // Re-evaluated because the restored row may end an empty state, e.g. undoing the delete of the
    // only board.
    layoutBoardListEmpty.setVisibility(
        boardListAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);

    Snackbar.make(boardListRecyclerView, R.string.saved_play_restored, Snackbar.LENGTH_SHORT)
        .show();
    // Both are cleared so a later restore cannot reuse this snapshot or index.
    pendingRestore = null;
    lastPosition = 0;
  }

  /**
   * When shouldPersist is false, only the UI updates and no BoardDeleteEvent is posted. The row
   * itself was already removed in onDeleteClick.
   */
  @Override public void showBoardDeleted(Board board, boolean shouldPersist) {
    if (shouldPersist) {
      App.getEventBus().post(new BoardDeleteEvent(board.getId()));
    }
    // Shows the empty layout once the count reaches 0, e.g. after deleting the only board.
    layoutBoardListEmpty.setVisibility(
        boardListAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);

    Snackbar.make(boardListRecyclerView, R.string.play_deleted, Snackbar.LENGTH_LONG)
        .setAction(R.string.undo, new View.OnClickListener() {
          @Override public void onClick(View view) {
            // pendingRestore is read when undo is tapped, not when the snackbar is built, so it is
            // the snapshot of the most recent delete.
            presenter.restoreBoard(pendingRestore, getFolderId());
          }
        })
        .show();
  }

  @Override
  public void onItemClick(View view, int position) {
    Board board = boardListAdapter.getBoards().get(position);
    // Same event as onEditClick except the second argument is false here; the third is true when
    // the board has more than one frame.
    App.getEventBus().post(new BoardOpenEvent(board.getId(), false, board.getFrames() > 1));
  }

  @Override
  public void onDeleteClick(View view, int position) {
    Board board = boardListAdapter.getBoards().get(position);

    // Each list is copied into a new ArrayList before the row goes away, so the undo snapshot
    // keeps its own lists even if the board's lists change later.
    ArrayList lines = new ArrayList<>(board.getLines());
    ArrayList objects = new ArrayList<>(board.getObjects());
    ArrayList players = new ArrayList<>(board.getPlayers());
    // The background bitmap is loaded by board id now, while the board still exists.
    Bitmap bg =
        BoardImageLoader.loadBitmap(App.getInstance().getApplicationContext(), board.getId());

    ArrayList frameObjects = new ArrayList<>(board.getFrameObjects());
    ArrayList framePlayers = new ArrayList<>(board.getFramePlayers());

    pendingRestore = new BoardImage();
    pendingRestore.lines = lines;
    pendingRestore.playersOnBoard = players;
    pendingRestore.objects = objects;
    pendingRestore.board = board;
    pendingRestore.bitmap = bg;
    pendingRestore.frameObjects = frameObjects;
    pendingRestore.framePlayers = framePlayers;

    // Saved before removeBoardAt shifts the later rows up by one.
    lastPosition = position;
    boardListAdapter.removeBoardAt(position);
    // The presenter is told only after the row is already gone from the adapter.
    presenter.selectBoard(board, getFolderId());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Registered here and unregistered in onDestroyView, so the @Subscribe methods run only while
    // the views are bound.
    App.getEventBus().register(this);

    int folderId = getFolderId();
    // Folder mode alone shows the add button and the second empty-state line.
    if (folderId != -1) {
      fabAddNewPlay.show();
      tvBoardListEmpty2.setVisibility(View.VISIBLE);
    }

    // The adapter is set before loadBoards so showBoards has an adapter to fill.
    boardListAdapter = new BoardsAdapter(this, getActivity());
    boardListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    boardListRecyclerView.setAdapter(boardListAdapter);

    presenter.attachView(this);
    loadBoards();
  }

  @Override
  public void onEditClick(View view, int position) {
    App.getInstance().analytics.logEvent("play_edited", null);
    Board board = boardListAdapter.getBoards().get(position);
    App.getEventBus().post(new BoardOpenEvent(board.getId(), true, board.getFrames() > 1));
  }

  @Override
  public void showProgress(boolean visible) {
    progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void showEmptyState(boolean visible) {
    layoutBoardListEmpty.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void showBoards(List<Board> boards) {
    // An order picked in the playbook's sort menu applies to every list opened later.
    android.content.SharedPreferences prefs = getActivity().getSharedPreferences("user_session_prefs", 0);
    // Without a saved key the boards keep the order the presenter delivered.
    if (prefs.contains("playbook_sort_mode")) {
      // The stored int is the ordinal written by onSortChanged and is turned back into an order by
      // fromValue.
      sortBoards(boards, SortOrder2.fromValue(prefs.getInt("playbook_sort_mode", 0)));
    }
    boardListAdapter.setBoards(boards);
    boardListAdapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LayoutInflater factory = getActivity().getLayoutInflater();
    View view = factory.inflate(R.layout.layout_fragment_board_list, null);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    App.getEventBus().unregister(this);
    unbinder.unbind();

    presenter.detachView();

    FragmentActivity activity = getActivity();
    // Only a host that is a SettingsDialogHost is told.
    if (activity instanceof SettingsDialogHost) {
      ((SettingsDialogHost) activity).hideSettingsDialog();
    }
  }

  @OnClick(R.id.fabAddNewPlay)
  public void onAddNewPlayClicked() {
    // Passes the folder id, the current row count and the ids of the boards already listed to the
    // chooser.
    ArrayList<Integer> ids = boardListAdapter.getBoardIds();
    BoardChooserDialogFragment.newInstance(getFolderId(), boardListAdapter.getItemCount(), ids)
        .show(getFragmentManager(), "board_chooser_fragment");
  }

  // Event Bus
  @Subscribe
  public void onBoardChosenEvent(BoardSelectedEvent event) {

    // Only a folder list takes chosen boards; the all-boards list ignores the event.
    if (getFolderId() != -1) {
      boardListAdapter.addBoard(event.getBoard());
      layoutBoardListEmpty.setVisibility(View.INVISIBLE);
    }
  }

  @Subscribe
  public void onSortChanged(SortChangedEvent event) {
    // Saves the ordinal with apply(), which writes asynchronously, then sorts the list already on
    // screen in place and redraws it.
    getActivity().getSharedPreferences("user_session_prefs", 0).edit()
        .putInt("playbook_sort_mode", event.order.ordinal()).apply();
    sortBoards(boardListAdapter.getBoards(), event.order);
    boardListAdapter.notifyDataSetChanged();
  }

  /**
   * Sorts in place and returns at once on null. Names compare in lower case with null as an empty
   * string, so NAME_ASC orders null, "Alpha", "beta" and NAME_DESC reverses that. OLDEST sorts by
   * ascending timestamp, and any other order falls to the default, newest first.
   */
  private static void sortBoards(List<Board> boards, SortOrder2 order) {
    if (boards == null) {
      return;
    }
    Comparator<Board> byName = Comparator.comparing(b -> b.getName() == null ? "" : b.getName().toLowerCase());
    Comparator<Board> byTime = Comparator.comparingDouble(Board::getTimestamp);
    switch (order) {
      case OLDEST: boards.sort(byTime); break;
      case NAME_ASC: boards.sort(byName); break;
      case NAME_DESC: boards.sort(byName.reversed()); break;
      default: boards.sort(byTime.reversed());
    }
  }

  @Subscribe
  public void onBoardDeleted(BoardDeleteEvent event) {
    // Only the all-boards list removes by id.
    if (getFolderId() == -1) {
      boardListAdapter.removeBoardById(event.getBoardId());
    }
  }

  @Subscribe
  public void onBoardEdited(BoardEditedEvent event) {
    // Reloads in either mode, and showBoards then applies the saved sort again.
    loadBoards();
  }

  @Override
  public void onExportClick(View view, int position) {
    App.getInstance().analytics.logEvent("play_exported", null);
    Board board = boardListAdapter.getBoards().get(position);
    // The export carries the id, name, a multi-frame flag (more than one frame) and the board
    // image.
    App.getEventBus().post(new ExportBoardEvent(board.getId(), board.getName(), board.getFrames() > 1, board.getImage()));
  }
}
