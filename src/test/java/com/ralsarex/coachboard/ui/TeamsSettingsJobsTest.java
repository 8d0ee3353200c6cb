/*
 * Drives the settings dialog of the main activity under Robolectric across its Board, Teams and
 * More tabs. It checks values read back through CommonUtils.getFromHawk, the board state, database
 * rows and the intents the activity starts. openSettings opens the dialog from the toolbar popup,
 * finds it by its "settings" tag and switches its pager to a tab. The screens each step opens are
 * then found by tag in the activity's or the settings dialog's fragment manager. Paid flows call
 * holdSubscription before start. After each test, PlayBillingStandIn.ownedPurchases is cleared so
 * the next test begins without a purchase.
 */
package com.ralsarex.coachboard.ui;

import static com.ralsarex.coachboard.ui.JobTestSupport.find;
import static com.ralsarex.coachboard.ui.JobTestSupport.holdSubscription;
import static com.ralsarex.coachboard.ui.JobTestSupport.idle;
import static com.ralsarex.coachboard.ui.JobTestSupport.pickPopupRow;
import static com.ralsarex.coachboard.ui.JobTestSupport.start;
import static com.ralsarex.coachboard.ui.JobTestSupport.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.teams.team_players.TeamPlayersAdapter;
import com.ralsarex.coachboard.ui.widget.PlayerView;
import com.ralsarex.coachboard.ui.settings.SettingsDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import unnamed.CommonUtils;
import unnamed.PlayBillingStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TeamsSettingsJobsTest {

  /** A click on the view with the given id (ButterKnife lets one click through per main-loop turn). */
  private static void click(View root, int id) throws Exception {
    root.findViewById(id).performClick();
    // idle here runs only the tasks already due on the main looper, so a caller adds
    // JobTestSupport.idle when a click starts longer work.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Settings from the toolbar's settings popup (row 0), on the tab at the given position. */
  private static View openSettings(MainActivity activity, int tab) throws Exception {
    // The dialog is found by its tag and the pager switched without smooth scrolling, so the
    // wanted page is current at once. Tab 0 is Board, 1 is Teams and 2 is More, matching the
    // titles checked below.
    activity.findViewById(R.id.iv_settings).performClick();
    idle();
    pickPopupRow(0);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("settings");
    assertTrue(fragment instanceof SettingsDialogFragment);
    androidx.viewpager.widget.ViewPager pager = fragment.getView().findViewById(R.id.viewpager);
    pager.setCurrentItem(tab, false);
    idle();
    return fragment.getView();
  }

  /** Settings open over the board on an opaque page, and each tab shows its page's title. */
  @Test
  public void settingsCoverTheBoardAndTitleTheirTabs() throws Exception {
    MainActivity activity = start();
    View settings = openSettings(activity, 0);
    // An alpha of 0xFF is fully opaque. The cast expects the dialog's background to be a
    // ColorDrawable.
    assertEquals(0xFF, ((ColorDrawable) settings.getBackground()).getAlpha());
    TabLayout tabs = settings.findViewById(R.id.tabs);
    int[] titles = {R.string.tab_board, R.string.tab_teams, R.string.tab_more};
    for (int i = 0; i < titles.length; i++) {
      assertEquals(activity.getString(titles[i]), tabs.getTabAt(i).getText().toString());
    }
  }

  /** A field colour, the field lines, player style and size and the ball switch are stored and shown on the board. */
  @Test
  public void boardSettingsChangeTheBoard() throws Exception {
    MainActivity activity = start();
    View settings = openSettings(activity, 0);
    // Each click is a separate main-loop turn. The asserts expect 2 stored for colour, mode,
    // player style and size, the board to take colour and mode, and the ball switch to hide the
    // default ball.
    click(settings, R.id.ivBoardColorOptionGray);
    click(settings, R.id.ivFieldPreviewHalf);
    click(settings, R.id.rlPLayerMode2);
    click(settings, R.id.radioButtonPlSize2);
    click(settings, R.id.ballSwitch);
    assertEquals(2, (int) (Integer) CommonUtils.getFromHawk(0, "PARAMETER_BOARD_COLOR"));
    assertEquals(2, activity.playController.boardState.boardColor);
    assertEquals(2, (int) (Integer) CommonUtils.getFromHawk(0, "PARAMETER_BOARD_MODE"));
    assertEquals(2, activity.playController.boardState.mode);
    assertEquals(2, (int) (Integer) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_STYLE"));
    assertEquals(2, (int) (Integer) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_SIZE"));
    assertEquals(Boolean.TRUE, CommonUtils.getFromHawk(false, "PARAMETER_BALL_HIDDEN"));
    assertEquals(View.GONE, activity.defaultBall.getVisibility());
  }

  /** An unpaid user's tap on a premium field colour opens the upgrade dialog and keeps the colour. */
  @Test
  public void premiumFieldColourAsksForUpgrade() throws Exception {
    MainActivity activity = start();
    View settings = openSettings(activity, 0);
    // With no purchase held, the premium colour opens the dialog tagged upgrade_dialog. It is
    // searched in the parent manager of each settings page, and the board colour must stay 3.
    click(settings, R.id.ivBoardColorOptionOrginal2);
    idle();
    Fragment settingsFragment = activity.getSupportFragmentManager().findFragmentByTag("settings");
    boolean shown = false;
    for (Fragment page : settingsFragment.getChildFragmentManager().getFragments()) {
      shown |= page.getParentFragmentManager().findFragmentByTag("upgrade_dialog") != null;
    }
    assertTrue(shown);
    assertEquals(3, activity.playController.boardState.boardColor);
    assertEquals(3, (int) (Integer) CommonUtils.getFromHawk(3, "PARAMETER_BOARD_COLOR"));
  }

  /** The row at position of the RecyclerView with the given id in root: a tap on it. */
  private static void clickRow(View root, int listId, int position) throws Exception {
    // Scrolling first and idling lets the row be bound, so findViewHolderForAdapterPosition finds
    // a holder for a position that was off screen.
    RecyclerView list = root.findViewById(listId);
    list.scrollToPosition(position);
    idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  /**
   * Searches only the settings dialog's child fragment manager; it needs the "settings" fragment
   * to be shown.
   */
  private static Fragment settingsChild(MainActivity activity, String tag) {
    return activity.getSupportFragmentManager().findFragmentByTag("settings").getChildFragmentManager().findFragmentByTag(tag);
  }

  /**
   * Counts the visible views of a team, for example 7 after a count of 7 is picked.
   */
  private static int shownPlayers(PlayerView[] team) {
    int shown = 0;
    for (PlayerView view : team) {
      if (view.getVisibility() == View.VISIBLE) shown++;
    }
    return shown;
  }

  /** Team one's players count, team two's marker colour and team one's team are picked on the Teams tab and reach the board. */
  @Test
  public void teamSettingsChangeTheBoardTeams() throws Exception {
    MainActivity activity = start();
    // A third team with its players is created first. The team picker below is expected to list
    // two teams, with this one at row 1.
    Team third = new Team();
    third.setName("Third");
    App.instance.getDatabaseHelper().getTeamDao().create(third);
    App.instance.getDatabaseHelper().createPlayers(third, 0, true);

    View settings = openSettings(activity, 1);
    click(settings, R.id.rlFirstTeamPlayersCount);
    idle();
    // Row 4 of the count list gives 7 players, which must be stored, shown on the board and
    // written on the settings row.
    clickRow(settingsChild(activity, "selectTeamPlayerCountFragment").getView(), R.id.list, 4);
    assertEquals(7, (int) (Integer) CommonUtils.getFromHawk(0, "TEAM_A_PLAYERS_COUNT"));
    assertEquals(7, shownPlayers(activity.teamAPlayers));
    assertEquals("7", ((TextView) settings.findViewById(R.id.tvFirstTeamPlayersCount)).getText().toString());

    click(settings, R.id.rlSecondTeamColor);
    idle();
    Fragment shapes = activity.getSupportFragmentManager().findFragmentByTag("teamColorAndShapeFragment");
    assertNotNull(shapes);
    // Position 6 + 1 + 4 = 11 of the shapes list is the row that must store colour 4 for team B
    // and apply it to its players.
    clickRow(shapes.getView(), R.id.rvShapesList, 6 + 1 + 4);
    assertEquals(4, (int) (Integer) CommonUtils.getFromHawk(0, "TEAM_B_COLOR"));
    assertEquals(4, activity.teamBPlayers[0].teamColor);
    // Pops the colour picker off the back stack so the Teams page is current again before its
    // state is saved.
    activity.getSupportFragmentManager().popBackStackImmediate();
    idle();
    // The page keeps what was picked, so a rotation restores the new count and colour.
    android.os.Bundle state = new android.os.Bundle();
    // onSaveInstanceState is called by hand on the Teams page, so the bundle shows what the page
    // would keep across a rotation.
    for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("settings").getChildFragmentManager().getFragments()) {
      if (page instanceof com.ralsarex.coachboard.ui.settings.TeamsSettingsFragment) page.onSaveInstanceState(state);
    }
    assertEquals(7, state.getInt("FIRST_TEAM_PLAYERS_COUNT"));
    assertEquals(4, state.getInt("SECOND_TEAM_COLOR_SELECTED"));

    click(settings, R.id.rlFirstTeamInfo);
    idle();
    View picker = settingsChild(activity, "selectTeamFragment").getView();
    RecyclerView teams = picker.findViewById(R.id.list);
    assertEquals(2, teams.getAdapter().getItemCount());
    clickRow(picker, R.id.list, 1);
    assertEquals(third.getId(), (int) (Integer) CommonUtils.getFromHawk(0, "TEAM_A_ID"));
    assertEquals("Third", ((TextView) settings.findViewById(R.id.tvFirstTeamName)).getText().toString());
    // The board's first team wraps a Team object, whose id must match the stored TEAM_A_ID.
    assertEquals(third.getId(), ((Team) activity.playController.boardState.firstTeam.team).getId());
  }

  @After
  public void unpaid() {
    // Clears owned purchases so a purchase from holdSubscription does not carry into the next
    // test.
    PlayBillingStandIn.ownedPurchases.clear();
  }

  /** The Snackbar's action (undo) shown in the activity: a tap on it. */
  private static void clickSnackbarAction(MainActivity activity) throws Exception {
    // The action is looked up in the whole window, as the snackbar is attached there, and must
    // exist before it is clicked.
    View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
    assertNotNull(action);
    action.performClick();
    idle();
  }

  /**
   * Returns the first team stored with that exact name, or null when there is none.
   */
  private static Team teamNamed(String name) throws Exception {
    List<Team> teams = App.instance.getDatabaseHelper().getTeamDao().queryForEq("name", name);
    return teams.isEmpty() ? null : teams.get(0);
  }

  /** Manage teams (paid) adds a team with its players, renames it and deletes it with undo. */
  @Test
  public void manageTeamsAddEditDeleteWithUndo() throws Exception {
    // The purchase is held before start so the activity starts as a paid user.
    holdSubscription();
    MainActivity activity = start();
    View settings = openSettings(activity, 1);
    click(settings, R.id.rlManageTeams);
    idle();
    Fragment list = activity.getSupportFragmentManager().findFragmentByTag("teamListFragment");
    assertNotNull(list);
    click(list.getView(), R.id.fabAddTeam);
    idle();
    Fragment add = activity.getSupportFragmentManager().findFragmentByTag("EditTeam");
    EditText teamName = add.getView().findViewById(R.id.etNewTeamName);
    // Setting " ab  " leaves the field empty, and the assert pins that before the real name is
    // typed.
    teamName.setText(" ab  ");
    assertEquals("", teamName.getText().toString());
    teamName.setText("Lions");
    shadowOf(activity).clickMenuItem(R.id.action_add_team);
    idle();
    Team lions = teamNamed("Lions");
    assertNotNull(lions);
    // A new team is stored with 20 players, and the team list then shows 3 rows.
    assertEquals(20, App.instance.getDatabaseHelper().getPlayerDao().queryForEq("teamId", lions.getId()).size());
    RecyclerView rows = list.getView().findViewById(R.id.rvTeamList);
    assertEquals(3, rows.getAdapter().getItemCount());

    // Row 2 is the new team. Item 0 of its menu opens the edit form, and item 1 deletes the team
    // below.
    rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(0);
    add = activity.getSupportFragmentManager().findFragmentByTag("EditTeam");
    ((EditText) add.getView().findViewById(R.id.etNewTeamName)).setText("Tigers");
    shadowOf(activity).clickMenuItem(R.id.action_add_team);
    idle();
    assertEquals("Tigers", App.instance.getDatabaseHelper().getTeam(lions.getId()).getName());

    // The list view is looked up again after the edit form returns to it.
    rows = list.getView().findViewById(R.id.rvTeamList);
    rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(1, false);
    // Delete removes the team from the database and the list at once; the snackbar's action brings
    // both back to 3.
    assertEquals(2, App.instance.getDatabaseHelper().getTeams().size());
    assertEquals(2, rows.getAdapter().getItemCount());
    clickSnackbarAction(activity);
    assertEquals(3, App.instance.getDatabaseHelper().getTeams().size());
    assertEquals(3, rows.getAdapter().getItemCount());
  }

  /**
   * Reads a row's indicator text after scrolling it into view and letting the main looper bind it.
   */
  private static String indicator(RecyclerView rows, int position) {
    rows.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSubstituteIndicator)).getText().toString();
  }

  private static void fillPlayerDialog(MainActivity activity, String name, String number) throws Exception {
    // The player form is a dialog fragment tagged EditPlayer; its add button stores the player and
    // closes it.
    Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditPlayer")).getDialog();
    ((EditText) dialog.findViewById(R.id.etNewPlayerName)).setText(name);
    ((EditText) dialog.findViewById(R.id.etPlayerNumber)).setText(number);
    dialog.findViewById(R.id.btnAddNewPlayer).performClick();
    idle();
  }

  /** A team's players (paid): full-time/substitute/hidden rows, add, edit, reorder (reaches the board), delete with undo. */
  @Test
  public void manageTeamPlayers() throws Exception {
    holdSubscription();
    MainActivity activity = start();
    View settings = openSettings(activity, 1);
    click(settings, R.id.rlManageTeams);
    idle();
    clickRow(activity.getSupportFragmentManager().findFragmentByTag("teamListFragment").getView(), R.id.rvTeamList, 0);
    Fragment players = activity.getSupportFragmentManager().findFragmentByTag("teamPlayersListFragment");
    assertNotNull(players);
    RecyclerView rows = players.getView().findViewById(R.id.rvPlayersList);
    assertEquals(20, rows.getAdapter().getItemCount());
    // Row 0 must show the full-time indicator and row 11 the substitute indicator, and the added
    // row 20 the hidden one.
    assertEquals(activity.getString(R.string.full_time_player_indicator), indicator(rows, 0));
    assertEquals(activity.getString(R.string.substitute_player_indicator), indicator(rows, 11));

    click(players.getView(), R.id.fabAddPlayer);
    idle();
    // A photo that is no plain bitmap, as an animated image is, is stored all the same.
    ((android.widget.ImageView) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditPlayer"))
        .getDialog().findViewById(R.id.ivNewPlayerPhoto)).setImageDrawable(new ColorDrawable(0xFFFF0000));
    fillPlayerDialog(activity, "Zed", "99");
    // Team 1's players are read in stored order, so the new player is last, at index 20 of 21,
    // with an image attached.
    List<Player> stored = App.instance.getDatabaseHelper().getPlayersForTeam(1);
    assertEquals(21, stored.size());
    assertEquals("Zed", stored.get(20).getName());
    assertNotNull(stored.get(20).getImage());
    // Image count after the add; the edit below must leave it unchanged.
    long images = App.instance.getDatabaseHelper().getImageDao().countOf();
    assertEquals(21, rows.getAdapter().getItemCount());
    assertEquals(activity.getString(R.string.hidden_player_indicator), indicator(rows, 20));

    rows.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(0);
    fillPlayerDialog(activity, "Zoe", "98");
    assertEquals("Zoe", App.instance.getDatabaseHelper().getPlayersForTeam(1).get(20).getName());
    // An edit that keeps the photo stores no second copy of it.
    assertEquals(images, App.instance.getDatabaseHelper().getImageDao().countOf());

    String first = stored.get(0).getName();
    String second = stored.get(1).getName();
    ((TeamPlayersAdapter) rows.getAdapter()).onItemMove(0, 1, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
    idle();
    assertEquals(second, App.instance.getDatabaseHelper().getPlayersForTeam(1).get(0).getName());

    // Row 20 is scrolled back into view before its menu is opened, since the reorder above left
    // the list near the top.
    rows.scrollToPosition(20);
    idle();
    rows.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(1, false);
    assertEquals(20, App.instance.getDatabaseHelper().getPlayersForTeam(1).size());
    clickSnackbarAction(activity);
    assertEquals(21, App.instance.getDatabaseHelper().getPlayersForTeam(1).size());

    // Leaving with home sends the new order to the board, where the first two team A players carry
    // the swapped names.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    idle();
    assertEquals(second, activity.teamAPlayers[0].getPlayer().getPlayerData().getName());
    assertEquals(first, activity.teamAPlayers[1].getPlayer().getPlayerData().getName());
  }

  private static void fillPositionDialog(MainActivity activity, String name) throws Exception {
    Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddNewPositionFragment")).getDialog();
    ((EditText) dialog.findViewById(R.id.etNewPositionName)).setText(name);
    dialog.findViewById(R.id.btnAddNewPosition).performClick();
    idle();
  }

  /**
   * Names of the positions from getPositions(false), in the order it returns them.
   */
  private static List<String> positionNames() throws Exception {
    List<String> names = new ArrayList<>();
    for (Position position : App.instance.getDatabaseHelper().getPositions(false)) names.add(position.getName());
    return names;
  }

  /** Manage positions (paid) adds, renames and deletes a position with undo. */
  @Test
  public void managePositionsAddRenameDeleteWithUndo() throws Exception {
    holdSubscription();
    MainActivity activity = start();
    View settings = openSettings(activity, 1);
    click(settings, R.id.rlManagePositions);
    idle();
    Fragment list = activity.getSupportFragmentManager().findFragmentByTag("positionsListFragment");
    assertNotNull(list);
    RecyclerView rows = list.getView().findViewById(R.id.rvPositionsList);
    // The starting count comes from the database, so a new position is expected at index count,
    // both in the table and in the list.
    int count = positionNames().size();
    assertEquals(count, rows.getAdapter().getItemCount());

    click(list.getView(), R.id.fabAddPosition);
    idle();
    EditText positionName = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddNewPositionFragment")).getDialog().findViewById(R.id.etNewPositionName);
    positionName.setText(" ab  ");
    // The position form also turns " ab  " into an empty field.
    assertEquals("", positionName.getText().toString());
    fillPositionDialog(activity, "Libero");
    assertEquals(count + 1, positionNames().size());
    assertEquals("Libero", positionNames().get(count));
    assertEquals(count + 1, rows.getAdapter().getItemCount());

    rows.scrollToPosition(count);
    idle();
    // The new row's item 0 opens the rename form and item 1 deletes, the deletion being undone
    // through the snackbar.
    rows.findViewHolderForAdapterPosition(count).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(0);
    fillPositionDialog(activity, "Sweeper");
    assertEquals("Sweeper", positionNames().get(count));

    rows.scrollToPosition(count);
    idle();
    rows.findViewHolderForAdapterPosition(count).itemView.findViewById(R.id.ivContextMenuIcon).performClick();
    idle();
    pickPopupRow(1, false);
    assertEquals(count, positionNames().size());
    assertEquals(count, rows.getAdapter().getItemCount());
    clickSnackbarAction(activity);
    assertEquals("Sweeper", positionNames().get(count));
    assertEquals(count + 1, rows.getAdapter().getItemCount());
  }

  /** Unpaid, Manage teams and Manage positions open the upgrade dialog instead. */
  @Test
  public void manageTeamsAndPositionsAreLockedForFreeUsers() throws Exception {
    MainActivity activity = start();
    View settings = openSettings(activity, 1);
    // Without a purchase, neither list fragment is added, and the upgrade dialog is found in the
    // settings dialog's child manager.
    click(settings, R.id.rlManagePositions);
    idle();
    assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("positionsListFragment"));
    click(settings, R.id.rlManageTeams);
    idle();
    assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("teamListFragment"));
    assertNotNull(settingsChild(activity, "upgrade_dialog"));
  }

  private static Intent nextStarted() {
    // Each call consumes the next intent the application recorded as started, failing if there is
    // none, so clicks and calls must come in matching pairs.
    Intent intent = shadowOf(App.instance).getNextStartedActivity();
    assertNotNull(intent);
    return intent;
  }

  /** The More tab's help and about rows: rate, share, video, page, email, privacy, terms, FAQ, acknowledgments, version. */
  @Test
  public void helpAndAboutRowsOpenTheirTargets() throws Exception {
    MainActivity activity = start();
    View more = openSettings(activity, 2);
    // The store page URL built from this package name; rate opens it and the share text must end
    // with it.
    String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    click(more, R.id.rlRateApp);
    assertEquals(store, nextStarted().getDataString());
    click(more, R.id.rlShareApp);
    // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent carrying the text.
    Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
    click(more, R.id.rlVideoDemonstration);
    assertEquals("https://www.video.example/watch?v=tutorial", nextStarted().getDataString());
    click(more, R.id.rlLikeUsOnFb);
    assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    click(more, R.id.rlContactUs);
    Intent mail = nextStarted();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertTrue(mail.getDataString().startsWith("mailto:support@mail.example"));
    click(more, R.id.rlPrivacyPolicy);
    assertTrue(nextStarted().getDataString().endsWith("policy.html"));
    click(more, R.id.rlTerms);
    assertTrue(nextStarted().getDataString().endsWith("terms.html"));
    // FAQ and acknowledgments open fragments in the settings dialog's child manager instead of
    // starting activities.
    click(more, R.id.rlFAQ);
    idle();
    assertNotNull(settingsChild(activity, "how_to_use_fragment"));
    click(more, R.id.rlAcknowledgments);
    idle();
    assertNotNull(settingsChild(activity, "acknowlegments_fragment"));
    assertTrue(((TextView) more.findViewById(R.id.tvAppVersion)).getText().toString().startsWith("Version "));
  }

  /** More apps lists the maker's other apps; a tap opens the store page, the share icon shares it. */
  @Test
  public void moreAppsOpensStoreAndShares() throws Exception {
    MainActivity activity = start();
    View more = openSettings(activity, 2);
    click(more, R.id.rlMoreApps);
    idle();
    Fragment apps = activity.getSupportFragmentManager().findFragmentByTag("more_apps");
    assertNotNull(apps);
    RecyclerView rows = apps.getView().findViewById(R.id.rvAppsList);
    assertTrue(rows.getAdapter().getItemCount() > 0);
    // A row tap starts a market URI, and the row's share icon starts a chooser whose wrapped
    // intent's text holds a store page address.
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle();
    assertTrue(nextStarted().getDataString().startsWith("market://details?id="));
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAppShare).performClick();
    idle();
    Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
  }

  /** Debug info shows the billing state (the stand-in connects, nothing bought). */
  @Test
  public void debugInfoShowsBillingState() throws Exception {
    MainActivity activity = start();
    View more = openSettings(activity, 2);
    click(more, R.id.rlDebugInfo);
    idle();
    Fragment debug = activity.getSupportFragmentManager().findFragmentByTag("debug_info");
    assertNotNull(debug);
    String text = ((TextView) debug.getView().findViewById(R.id.debug_info_text_view)).getText().toString();
    // The text is passed as the failure message, so a failing assert prints the whole debug text.
    assertTrue(text, text.contains("Billing SDK success: true"));
    assertTrue(text, text.contains("Premium: false"));
  }

  /** Seven quick taps on the version open debug info; six do not. */
  @Test
  public void sevenTapsOnVersionOpenDebugInfo() throws Exception {
    MainActivity activity = start();
    View more = openSettings(activity, 2);
    View version = more.findViewById(R.id.tvAppVersion);
    // Six taps followed by an idle must not open debug info; seven more then must.
    for (int i = 0; i < 6; i++) version.performClick();
    idle();
    assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("debug_info"));
    for (int i = 0; i < 7; i++) version.performClick();
    idle();
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("debug_info"));
  }

  /** The new team form's shape/colour picker and photo picker both reach the stored team. */
  @Test
  public void newTeamTakesPickedShapeColourAndPhoto() throws Exception {
    holdSubscription();
    MainActivity activity = start();
    View settings = openSettings(activity, 1);
    click(settings, R.id.rlManageTeams);
    idle();
    click(activity.getSupportFragmentManager().findFragmentByTag("teamListFragment").getView(), R.id.fabAddTeam);
    idle();
    View form = activity.getSupportFragmentManager().findFragmentByTag("EditTeam").getView();
    // In the shapes list, position 2 must store shape 2 and position 6 + 1 + 3 = 10 colour 3. Home
    // then closes the picker without losing the choice.
    click(form, R.id.etTeamShapeColorSettings);
    idle();
    Fragment shapes = activity.getSupportFragmentManager().findFragmentByTag("teamColorAndShapeFragment");
    assertNotNull(shapes);
    clickRow(shapes.getView(), R.id.rvShapesList, 2);
    clickRow(shapes.getView(), R.id.rvShapesList, 6 + 1 + 3);
    shadowOf(activity).clickMenuItem(android.R.id.home);
    idle();
    assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("teamColorAndShapeFragment"));

    click(form, R.id.ivNewTeamPhoto);
    // The photo pick is answered by hand: the intent started for a result gets RESULT_OK with a
    // content URI, after which the delete-photo icon is visible.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/picker/1")));
    idle();
    assertEquals(View.VISIBLE, form.findViewById(R.id.ivDeleteTeamPhoto).getVisibility());

    ((EditText) form.findViewById(R.id.etNewTeamName)).setText("Hawks");
    shadowOf(activity).clickMenuItem(R.id.action_add_team);
    idle();
    Team hawks = teamNamed("Hawks");
    assertNotNull(hawks);
    // The stored team must keep the shape and colour picked above.
    assertEquals(2, hawks.getShape());
    assertEquals(3, hawks.getColor());
  }
}
