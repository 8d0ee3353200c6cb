/*
 * Drives the main activity under Robolectric through the playbook jobs: saving boards with a name,
 * description and folders, loading them back, editing and re-saving, removing with undo, managing
 * folders, opening drills and applying formations. After each step the test checks the database
 * through App.instance's DatabaseHelper and the board through playController. Each test builds its
 * activity with start(). It then steps the main looper with idle so posted work and fragment
 * transactions run. Fragments are found by class anywhere in the fragment tree, list rows by the
 * text they contain, and popup menu items by their position in the latest shown popup, so the
 * tests depend on the menus' item order.
 */
package com.ralsarex.coachboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BoardsTacticsFragment;
import unnamed.PlaybookHomeFragment;

/**
 * A fixed landscape configuration of 800 by 480 dp, so the same layouts are inflated in every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
// Native graphics: saving captures the board through its drawing cache.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybookJobsTest {
  @Before
  public void forgetFileProviderRoots() {
    // Clears the file provider roots remembered by JobTestSupport before each test, so none
    // carries over from an earlier test.
    JobTestSupport.forgetFileProviderRoots();
  }

  /**
   * Each round advances the paused main looper's clock by 250 ms, running everything due by then,
   * and sleeps 50 ms of real time so work on other threads can post back. For example, idle(20)
   * covers 5 seconds of looper time and at least 1 second of wall time.
   */
  private static void idle(int rounds) throws InterruptedException {
    for (int i = 0; i < rounds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
  }

  /**
   * Set by start and read by finish; it stays null in a test that never calls start, and finish
   * then does nothing.
   */
  private org.robolectric.android.controller.ActivityController<MainActivity> controller;

  /** The event bus outlives a test: the activity is destroyed so its board leaves the bus. */
  @After
  public void finish() {
    // Steps the lifecycle down in the order pause, stop, destroy.
    if (controller != null) controller.pause().stop().destroy();
  }

  private MainActivity start() throws Exception {
    // setup drives the activity to resumed before the 20 idle rounds let its startup work settle,
    // ahead of any click.
    controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
    MainActivity activity = controller.get();
    idle(20);
    return activity;
  }

  /** Clicks the save button, names and describes the board and confirms with the toolbar's OK. */
  static void saveBoard(MainActivity activity, String name) throws Exception {
    // New boards are saved with iv_save.
    saveBoard(activity, name, R.id.iv_save);
  }

  /**
   * Serves both save buttons: iv_save stores a new board, and iv_save2, shown while an opened
   * board is edited, saves over it. The dialog must be found after the click, or assertNotNull
   * fails. The description is derived from the name, so "Corner play" gives "Notes of Corner
   * play", which showInfoOfTheOpenedBoard looks for.
   */
  private static void saveBoard(MainActivity activity, String name, int button) throws Exception {
    activity.findViewById(button).performClick();
    idle(4);
    SaveEditBoardDialogFragment fragment = find(activity, SaveEditBoardDialogFragment.class);
    assertNotNull(fragment);
    fragment.etPlayName.setText(name);
    fragment.etDesc.setText("Notes of " + name);
    // OK sits on the activity's toolbar menu, so it is clicked through the activity's shadow. The
    // 20 idle rounds let the save, which captures the board, finish before any assert.
    shadowOf(activity).clickMenuItem(R.id.action_ok);
    idle(20);
  }

  @Test
  public void saveBoardIntoTwoFolders() throws Exception {
    MainActivity activity = start();
    activity.findViewById(R.id.iv_save).performClick();
    idle(4);
    find(activity, SaveEditBoardDialogFragment.class).getView().findViewById(R.id.tvFolderName).performClick();
    idle(4);
    RecyclerView folders = find(activity,
        com.ralsarex.coachboard.ui.saved_boards.FoldersSelectionFragment.class)
        .getView().findViewById(R.id.folderList);
    rowWithText(folders, activity.getString(R.string.drills)).performClick();
    // Back closes the folder picker and returns to the save dialog, which is looked up again
    // before the name is typed.
    activity.onBackPressed();
    idle(4);
    SaveEditBoardDialogFragment fragment = find(activity, SaveEditBoardDialogFragment.class);
    fragment.etPlayName.setText("Corner play");
    shadowOf(activity).clickMenuItem(R.id.action_ok);
    idle(20);

    DatabaseHelper db = App.instance.getDatabaseHelper();
    assertEquals(1, db.getBoardDao().countOf());
    assertEquals(1, db.countFolderEntries(1));
    assertEquals(1, db.countFolderEntries(2));
  }

  @Test
  public void emptyNameIsRefused() throws Exception {
    MainActivity activity = start();
    activity.findViewById(R.id.iv_save).performClick();
    idle(4);
    SaveEditBoardDialogFragment fragment = find(activity, SaveEditBoardDialogFragment.class);
    shadowOf(activity).clickMenuItem(R.id.action_ok);
    idle(4);
    assertNotNull(fragment.etPlayName.getError());
    assertEquals(0, App.instance.getDatabaseHelper().getBoardDao().countOf());
  }

  @Test
  public void freeUserSavesAtMostFiveBoards() throws Exception {
    MainActivity activity = start();
    for (int i = 1; i <= 5; i++) saveBoard(activity, "Play " + i);
    assertEquals(5, App.instance.getDatabaseHelper().getBoardDao().countOf());
    activity.findViewById(R.id.iv_save).performClick();
    idle(4);
    assertNull(find(activity, SaveEditBoardDialogFragment.class));
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("free_boards_limit_exceeded"));
  }

  @Test
  public void loadSavedBoardFromThePlaybook() throws Exception {
    MainActivity activity = start();
    // One object is placed first, so the object count going 1, then 0 after iv_trash, then 1 after
    // loading shows that the load restored the saved board.
    activity.playController.addBoardObject(100f, 100f, 1);
    saveBoard(activity, "Corner play");
    activity.findViewById(R.id.iv_trash).performClick();
    idle(2);
    assertEquals(0, activity.playController.boardState.objects.size());

    RecyclerView boards = openDefaultFolder(activity);
    clickRowWithText(boards, "Corner play");
    idle(20);
    assertEquals(1, activity.playController.boardState.objects.size());
    // Loading a board also closes the playbook, so its fragment is gone from the tree.
    assertNull(find(activity, BoardsTacticsFragment.class));

    openPlaybook(activity);
    // rowWithText throws if the saved board is missing when the playbook is reopened.
    rowWithText(find(activity, PlaybookHomeFragment.class).recyclerView, "Corner play");
  }

  /** Opens the playbook from the load button, then the default folder; returns its board list. */
  static RecyclerView openDefaultFolder(MainActivity activity) throws Exception {
    return openFolder(activity, activity.getString(R.string.default_folder_name));
  }

  /**
   * The folder row is matched by text containment, so a caller can pass a folder name followed by
   * " (" to pick a row whose label continues after the name.
   */
  private static RecyclerView openFolder(MainActivity activity, String name) throws Exception {
    openPlaybook(activity);
    RecyclerView folders = find(activity, PlaybookHomeFragment.class).recyclerView;
    clickRowWithText(folders, name);
    return find(activity, com.ralsarex.coachboard.ui.saved_boards.BoardsFragment.class)
        .getView().findViewById(R.id.boardListRecyclerView);
  }

  @Test
  public void editOpenedBoardAndResaveThenCancel() throws Exception {
    MainActivity activity = start();
    saveBoard(activity, "Corner play");
    RecyclerView boards = openDefaultFolder(activity);
    // The row's context icon opens a popup whose item 0 opens the board for editing, after which
    // the second save button is visible.
    rowWithText(boards, "Corner play").findViewById(R.id.ivContextMenuIcon).performClick();
    idle(1);
    clickPopupItem(0);
    idle(20);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_save2).getVisibility());

    activity.playController.addBoardObject(100f, 100f, 1);
    // Saving with iv_save2 renames the same record instead of adding one, so the count stays 1 and
    // the new object is stored under that board's id.
    saveBoard(activity, "Corner play 2", R.id.iv_save2);
    DatabaseHelper db = App.instance.getDatabaseHelper();
    assertEquals(1, db.getBoardDao().countOf());
    Board board = (Board) db.getBoardDao().queryForAll().get(0);
    assertEquals("Corner play 2", board.getName());
    assertEquals(1, db.getBoardObjectDao().queryForEq("board_id", board.getId()).size());

    // Cancel leaves edit mode, swapping iv_save back in and hiding iv_save2.
    activity.findViewById(R.id.iv_cancel).performClick();
    idle(2);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_save).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.iv_save2).getVisibility());
  }

  @Test
  public void showInfoOfTheOpenedBoard() throws Exception {
    MainActivity activity = start();
    saveBoard(activity, "Corner play");
    clickRowWithText(openDefaultFolder(activity), "Corner play");
    idle(10);
    activity.findViewById(R.id.iv_info).performClick();
    idle(2);
    // The fragment's dialog is cast to the platform AlertDialog so its title and message can be
    // read through its shadow.
    android.app.AlertDialog dialog = (android.app.AlertDialog) find(activity, unnamed.BoardDetailsFragment.class).getDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Corner play", shadowOf(dialog).getTitle().toString());
    assertTrue(shadowOf(dialog).getMessage().toString().contains("Notes of Corner play"));
  }

  @Test
  public void addSavedBoardToAnotherFolder() throws Exception {
    MainActivity activity = start();
    saveBoard(activity, "Corner play");
    // Opens the drills folder, the folder with id 2 counted at the end, and adds the saved board
    // from its chooser.
    openFolder(activity, activity.getString(R.string.drills) + " (");
    find(activity, com.ralsarex.coachboard.ui.saved_boards.BoardsFragment.class)
        .getView().findViewById(R.id.fabAddNewPlay).performClick();
    idle(4);
    RecyclerView choices = find(activity,
        com.ralsarex.coachboard.ui.saved_boards.dialog.BoardChooserDialogFragment.class)
        .getDialog().findViewById(R.id.boardListRecyclerView);
    clickRowWithText(choices, "Corner play");
    assertEquals(1, App.instance.getDatabaseHelper().countFolderEntries(2));
  }

  @Test
  public void deleteBoardFromFolderAndUndo() throws Exception {
    MainActivity activity = start();
    saveBoard(activity, "Corner play");
    RecyclerView boards = openDefaultFolder(activity);
    rowWithText(boards, "Corner play").findViewById(R.id.ivContextMenuIcon).performClick();
    idle(1);
    // Item 3 of the board row's popup removes the board from this folder. The snackbar's action
    // then restores the entry, and the adapter's count follows both steps.
    clickPopupItem(3);
    idle(4);
    DatabaseHelper db = App.instance.getDatabaseHelper();
    assertEquals(0, db.countFolderEntries(1));
    assertEquals(0, boards.getAdapter().getItemCount());

    activity.getWindow().getDecorView()
        .findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    idle(4);
    assertEquals(1, db.countFolderEntries(1));
    assertEquals(1, boards.getAdapter().getItemCount());
  }

  @Test
  public void addRenameDeleteFolderAndShowGrid() throws Exception {
    MainActivity activity = start();
    openPlaybook(activity);
    PlaybookHomeFragment home = find(activity, PlaybookHomeFragment.class);
    DatabaseHelper db = App.instance.getDatabaseHelper();

    // The view-options row opens a popup. Item 0 adds a folder, item 2 switches to a grid and item
    // 3 starts reordering, as these tests use it.
    clickRowWithText(home.recyclerView, activity.getString(R.string.playbook_view_options));
    clickPopupItem(0);
    idle(2);
    fillFolderDialog(activity, "Set pieces");
    assertEquals(1, db.getFolderDao().queryForEq("name", "Set pieces").size());
    clickRowWithText(home.recyclerView, activity.getString(R.string.playbook_view_options));
    clickPopupItem(0);
    idle(2);
    fillFolderDialog(activity, "Pressing");
    rowWithText(home.recyclerView, "Pressing");

    // Item 0 of a folder row's menu renames the folder through the same folder dialog, so the old
    // name must be gone from the table.
    rowWithText(home.recyclerView, "Set pieces").findViewById(R.id.ivFolderContextMenu).performClick();
    idle(1);
    clickPopupItem(0);
    idle(2);
    fillFolderDialog(activity, "Corners");
    assertEquals(1, db.getFolderDao().queryForEq("name", "Corners").size());
    assertEquals(0, db.getFolderDao().queryForEq("name", "Set pieces").size());

    rowWithText(home.recyclerView, "Corners").findViewById(R.id.ivFolderContextMenu).performClick();
    idle(1);
    // Item 1 deletes the folder after a confirm dialog, whose positive button is clicked. The
    // drills folder row is then checked to still be listed.
    clickPopupItem(1);
    idle(2);
    ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle(10);
    assertEquals(0, db.getFolderDao().queryForEq("name", "Corners").size());
    rowWithText(home.recyclerView, activity.getString(R.string.def_drills_folder_name) + " (");

    clickRowWithText(home.recyclerView, activity.getString(R.string.playbook_view_options));
    clickPopupItem(2);
    idle(2);
    // Grid mode is checked through the layout manager's span count, expected to be 2.
    assertEquals(2, home.layoutManager.getSpanCount());
  }

  @Test
  public void loadFreeDefaultDrill() throws Exception {
    MainActivity activity = start();
    RecyclerView drills = openDrills(activity);
    // The first drill row loads objects onto the board and closes the playbook.
    drills.getChildAt(0).performClick();
    idle(20);
    assertTrue(activity.playController.boardState.objects.size() > 0);
    assertNull(find(activity, BoardsTacticsFragment.class));
  }

  @Test
  public void lockedDrillNeedsPro() throws Exception {
    MainActivity activity = start();
    RecyclerView drills = openDrills(activity);
    // The fourth drill row shows its context icon, and a click on it loads nothing, so the board
    // stays empty.
    assertEquals(View.VISIBLE, drills.getChildAt(3).findViewById(R.id.ivContextMenuIcon).getVisibility());
    drills.getChildAt(3).performClick();
    idle(20);
    assertEquals(0, activity.playController.boardState.objects.size());
  }

  @Test
  public void applyFormationPlacesTeamA() throws Exception {
    MainActivity activity = start();
    // The first team A player's y is sampled before the formation, so a change shows the formation
    // was applied.
    float before = activity.teamAPlayers[0].getY();
    activity.findViewById(R.id.iv_load).performClick();
    idle(1);
    // Item 1 of the load popup opens the formation list, while item 0 opens the playbook (see
    // openPlaybook).
    clickPopupItem(1);
    idle(10);
    clickRowWithText(find(activity, unnamed.TacticsListFragment.class).tacticsList, "3-5-2");
    assertNull(find(activity, unnamed.TacticsListFragment.class));
    assertTrue(activity.teamAPlayers[0].getY() != before);
    // Every player of the formation stands on the board, the keeper nearest team A's own end.
    for (View player : activity.teamAPlayers) {
      assertTrue(player.getX() >= 0 && player.getX() + player.getWidth() <= activity.boardView.getWidth());
      assertTrue(player.getY() >= 0 && player.getY() + player.getHeight() <= activity.boardView.getHeight());
      // Every player is compared with teamAPlayers[0], that player included, so it must have the
      // smallest x of the team.
      assertTrue(activity.teamAPlayers[0].getX() <= player.getX());
    }
  }

  @Test
  public void formationFromThePlaybookClosesIt() throws Exception {
    MainActivity activity = start();
    float before = activity.teamAPlayers[0].getY();
    openPlaybook(activity);
    // The tactics row is matched by its name followed by " (".
    clickRowWithText(find(activity, PlaybookHomeFragment.class).recyclerView,
        activity.getString(R.string.tactics) + " (");
    pickFirstFormation(activity);
    assertNull(find(activity, BoardsTacticsFragment.class));
    assertTrue(activity.teamAPlayers[0].getY() != before);
  }

  /**
   * Lays the list out at 800 px wide and at most 2000 px tall so its rows exist as children. It
   * then clicks the first row that has a click listener, passing over rows without one, and throws
   * if no row has a listener.
   */
  private static void pickFirstFormation(MainActivity activity) throws Exception {
    RecyclerView list = find(activity, unnamed.TacticsListFragment.class).tacticsList;
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 800, 2000);
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildAt(i).hasOnClickListeners()) {
        list.getChildAt(i).performClick();
        idle(10);
        return;
      }
    }
    throw new AssertionError("no formation row");
  }

  /**
   * NewFolderFragment's view is itself the RecyclerView. The rowWithText call checks that a row
   * carrying the drills folder name is present before callers click rows by position.
   */
  private static RecyclerView openDrills(MainActivity activity) throws Exception {
    openPlaybook(activity);
    clickRowWithText(find(activity, PlaybookHomeFragment.class).recyclerView,
        activity.getString(R.string.def_drills_folder_name) + " (");
    RecyclerView drills = (RecyclerView) find(activity, unnamed.NewFolderFragment.class).getView();
    rowWithText(drills, activity.getString(R.string.def_drills_folder_name));
    return drills;
  }

  @Test
  public void reorderedFoldersKeepTheirOrder() throws Exception {
    MainActivity activity = start();
    openPlaybook(activity);
    PlaybookHomeFragment home = find(activity, PlaybookHomeFragment.class);
    clickRowWithText(home.recyclerView, activity.getString(R.string.playbook_view_options));
    // Item 3 starts reorder mode. Item 0 of the drills row's menu then moves the folder, and the
    // OK row ends reordering.
    clickPopupItem(3);
    idle(2);
    rowWithText(home.recyclerView, activity.getString(R.string.drills) + " (")
        .findViewById(R.id.ivFolderContextMenu).performClick();
    idle(1);
    clickPopupItem(0);
    idle(2);
    clickRowWithText(home.recyclerView, activity.getString(android.R.string.ok));

    // Reloading reads the folders again, so the assert sees the stored order and not only what the
    // adapter held.
    home.reloadBoards();
    idle(10);
    java.util.List<Integer> ids = new java.util.ArrayList<>();
    for (Object item : home.folders) ids.add(((unnamed.FolderItem) item).id);
    // Expected folder ids in list order after the move; the drills folder, id 2, now comes before
    // folder 1.
    assertEquals(java.util.Arrays.asList(-2, 2, 1, -2147483633), ids);
  }

  @Test
  public void sortBoardsOfAFolderByName() throws Exception {
    MainActivity activity = start();
    saveBoard(activity, "B play");
    saveBoard(activity, "A play");
    RecyclerView boards = openDefaultFolder(activity);
    com.ralsarex.coachboard.ui.saved_boards.BoardsAdapter adapter =
        (com.ralsarex.coachboard.ui.saved_boards.BoardsAdapter) boards.getAdapter();
    // Boards are listed first in save order, "B play" before "A play". Item 4 of the sort popup
    // then sorts them by name.
    assertEquals("B play", adapter.getBoards().get(0).getName());
    shadowOf(activity).clickMenuItem(R.id.action_sort);
    idle(1);
    clickPopupItem(4);
    idle(2);
    assertEquals("A play", adapter.getBoards().get(0).getName());
  }

  /**
   * The folder dialog is filled and accepted with its floating button; 10 idle rounds let the
   * folder be stored and listed.
   */
  private static void fillFolderDialog(MainActivity activity, String name) throws Exception {
    View dialog = find(activity, com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment.class).getView();
    ((android.widget.EditText) dialog.findViewById(R.id.etFolderName)).setText(name);
    dialog.findViewById(R.id.fabAcceptNewFolder).performClick();
    idle(10);
  }

  /**
   * Item 0 of the load popup opens the playbook home; 10 idle rounds let its folders load.
   */
  private static void openPlaybook(MainActivity activity) throws Exception {
    activity.findViewById(R.id.iv_load).performClick();
    idle(1);
    clickPopupItem(0);
    idle(10);
  }

  /** Picks the item at a position in the last shown popup menu. */
  private static void clickPopupItem(int position) {
    // Takes the latest popup window shown in the application, so it must run right after the menu
    // opens and before any other popup appears.
    PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ListView list = findList(popup.getContentView());
    // Positions count from the first shown child of the popup's list, matching adapter positions
    // only while the list starts at its first item.
    list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
  }

  /**
   * Depth-first search that returns the first ListView in the view tree, or null if there is none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = findList(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
    return findIn(activity.getSupportFragmentManager(), type);
  }

  /**
   * Depth-first search over each manager's fragments and their child managers. It returns the
   * first fragment of the type in getFragments order, or null if none matches.
   */
  private static <T extends Fragment> T findIn(FragmentManager manager, Class<T> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T child = findIn(f.getChildFragmentManager(), type);
      if (child != null) return child;
    }
    return null;
  }

  /** Clicks the row of a list whose texts contain the given text. */
  static void clickRowWithText(RecyclerView list, String text) throws Exception {
    // The 10 idle rounds after the click let the screen the row opens finish loading.
    rowWithText(list, text).performClick();
    idle(10);
  }

  /**
   * Forces a measure and layout at 800 px wide and at most 2000 px tall, so a list that was never
   * laid out has child rows. Only rows that fit in that height are searched, and a miss throws an
   * AssertionError naming the text.
   */
  static View rowWithText(RecyclerView list, String text) {
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 800, 2000);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (hasText(row, text)) return row;
    }
    throw new AssertionError("no row with " + text);
  }

  /**
   * Matching is by containment in any TextView of the row, so "Play 1" would also match a row
   * reading "Play 10"; the first child in list order wins.
   */
  private static boolean hasText(View view, String text) {
    if (view instanceof android.widget.TextView
        && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
