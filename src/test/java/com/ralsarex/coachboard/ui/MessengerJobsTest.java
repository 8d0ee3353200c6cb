/*
 * Drives the messenger, chat, play sharing, account, invite link, chat push and cloud backup jobs
 * of MainActivity through its UI under Robolectric. Each test signs a user in through
 * FirebaseAuth, starts the activity with JobTestSupport, opens screens from the settings popup,
 * and finds fragments by their tags. Results are checked on views and fragments and also read back
 * from Firestore with get().getResult() just after idling, so the read must already be complete by
 * then. Helpers here find views in the newest window or dialog and force a fixed layout on lists
 * so that their rows exist to click. Purchases set by holdSubscription live in a static map, which
 * is cleared after each test.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountFragment;
import unnamed.AppPreferences;
import unnamed.AuthChoiceDialogFragment;
import unnamed.BackupFragment;
import unnamed.PlayBillingStandIn;
import unnamed.EditAccountDialogFragment;
import unnamed.LoginFragment;
import unnamed.RegistrationFragment;
import unnamed.BoardViewModel;
import unnamed.ConfirmDialogFragment;
import unnamed.ExerciseViewHolder;
import unnamed.PlayPickerFragment;
import unnamed.ChatItem;
import unnamed.ComponentContainer2;

/**
 * Every test runs at this 800 by 480 dp landscape configuration unless the method sets its own;
 * layout() below measures lists with the same 800 by 480 figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MessengerJobsTest {

  /** The view of this id in the newest window that has one (dialogs, popups). */
  private static View inWindows(int id) throws Exception {
    List<View> roots = windows();
    // Scans from the newest root back, so when a dialog or popup and the activity both hold the
    // id, the one on top is returned.
    for (int i = roots.size() - 1; i >= 0; i--) {
      View view = roots.get(i).findViewById(id);
      if (view != null) return view;
    }
    throw new AssertionError("no window shows " + id);
  }

  /** The messenger toolbar's account button. */
  private static void clickAccount(BoardViewModel messenger) throws Exception {
    Toolbar toolbar = messenger.getView().findViewById(R.id.toolbar);
    // Assumes the account action is the toolbar menu's first item; it is run by its id, just as a
    // tap on it would be.
    toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    idle();
  }

  private static BoardViewModel openMessenger(MainActivity activity) throws Exception {
    // The settings icon opens a popup list whose row 1 is the messenger entry; the fragment tagged
    // "messenger" must then be a BoardViewModel.
    activity.findViewById(R.id.iv_settings).performClick();
    idle();
    pickPopupRow(1);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("messenger");
    assertTrue(fragment instanceof BoardViewModel);
    return (BoardViewModel) fragment;
  }

  private static void signInAs(String email) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    // The task's exception is read without waiting. It is null if the task is still running or has
    // succeeded, and only an already failed sign-in leads to creating the account, which then
    // becomes the current user.
    if (auth.signInWithEmailAndPassword(email, "secret1").getException() != null) {
      auth.createUserWithEmailAndPassword(email, "secret1");
    }
  }

  /** The messenger's "new chat" button with a title: the new conversation opens. */
  private static void newChat(BoardViewModel messenger, String name) throws Exception {
    messenger.getView().findViewById(R.id.btnNewChat).performClick();
    idle();
    // The new-chat prompt is an AppCompat dialog; its first EditText takes the title, and the
    // positive button creates the conversation and opens it.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText title = find(dialog.getWindow().getDecorView(), EditText.class);
    title.setText(name);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  private static ComponentContainer2 chat(MainActivity activity) {
    // The open conversation is the fragment tagged "chatFragment"; it is absent once the back
    // stack has been popped.
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("chatFragment");
    assertTrue(fragment instanceof ComponentContainer2);
    return (ComponentContainer2) fragment;
  }

  /** The positive button of the newest dialog (platform or AppCompat). */
  private static void confirm() throws Exception {
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    // Handles both AppCompat and platform dialogs. Both take DialogInterface's BUTTON_POSITIVE
    // value, so the AppCompat constant also works for the platform dialog.
    if (dialog instanceof AlertDialog) {
      ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    } else {
      ((android.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
    idle();
  }

  /** The settings popup's Messenger row opens the messenger; a new team chat shows in its list, opens from it, is renamed and deleted from its menu. */
  @Test
  public void messengerListsTheTeamChats() throws Exception {
    signInAs("coach39@example.com");
    MainActivity activity = start();
    BoardViewModel messenger = openMessenger(activity);
    // The user was signed in before the activity started, so the messenger opens straight on its
    // signed-in content.
    assertEquals(View.VISIBLE, messenger.loggedInContent.getVisibility());
    newChat(messenger, "U12 coaches");
    // The id is kept before popping back, so the test can check that the same conversation reopens
    // from the list.
    String conversationId = chat(activity).conversationId;
    activity.getSupportFragmentManager().popBackStackImmediate();
    idle();
    RecyclerView list = messenger.chatsRecyclerView;
    assertEquals(1, list.getAdapter().getItemCount());
    // A RecyclerView creates its row views only during layout; without this pass getChildAt(0)
    // would return null.
    layout(list);
    TextView row = list.getChildAt(0).findViewById(R.id.tvConversationTitle);
    assertEquals("U12 coaches", row.getText().toString());
    list.getChildAt(0).performClick();
    idle();
    assertEquals(conversationId, chat(activity).conversationId);
    activity.getSupportFragmentManager().popBackStackImmediate();
    idle();

    layout(list);
    // The row's menu icon opens a popup: row 0 renames and row 2 deletes, each one followed by a
    // confirm dialog.
    list.getChildAt(0).findViewById(R.id.ivConversationMenu).performClick();
    idle();
    pickPopupRow(0);
    find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("U12 staff");
    confirm();
    layout(list);
    assertEquals("U12 staff", ((TextView) list.getChildAt(0).findViewById(R.id.tvConversationTitle)).getText().toString());
    list.getChildAt(0).findViewById(R.id.ivConversationMenu).performClick();
    idle();
    pickPopupRow(2);
    confirm();
    // Deletion must empty the list and also remove the conversation document itself from
    // Firestore.
    assertEquals(0, list.getAdapter().getItemCount());
    assertTrue(!FirebaseFirestore.getInstance().collection("conversations").document(conversationId).get().getResult().exists());
  }

  /** In a conversation the newest 50 messages show, "load older" adds the rest, a sent text is stored and shown. */
  @Test
  public void chatShowsMessagesLoadsOlderAndSends() throws Exception {
    signInAs("coach40@example.com");
    MainActivity activity = start();
    newChat(openMessenger(activity), "Staff");
    ComponentContainer2 chat = chat(activity);
    CollectionReference messages = FirebaseFirestore.getInstance().collection("conversations").document(chat.conversationId).collection("messages");
    // Writes 55 messages straight to the store; createdAt grows by one second with i, so message 0
    // is the oldest and message 54 the newest.
    for (int i = 0; i < 55; i++) {
      Map<String, Object> message = new HashMap<>();
      message.put("type", "text");
      message.put("senderId", "assistant");
      message.put("text", "message " + i);
      message.put("createdAt", new Timestamp(1_700_000_000L + i, 0));
      messages.add(message);
    }
    idle();
    // Only the newest 50 (messages 5 to 54) load at first, and the button appears because older
    // ones remain.
    assertEquals(50, chat.adapter.getItemCount());
    assertEquals(View.VISIBLE, chat.loadOlderButton.getVisibility());
    chat.loadOlderButton.performClick();
    idle();
    // Loading older adds the remaining five; the list is ordered oldest first, so message 0 moves
    // to index 0 and the button hides because nothing older is left.
    assertEquals(55, chat.adapter.getItemCount());
    assertEquals("message 0", ((ChatItem) chat.adapter.getCurrentList().get(0)).text);
    assertEquals(View.GONE, chat.loadOlderButton.getVisibility());
    chat.messageInput.setText("Training at six");
    chat.getView().findViewById(R.id.btnSend).performClick();
    idle();
    // 55 written plus 1 sent makes 56 documents in the store, and the sent text shows last in the
    // list.
    assertEquals(56, messages.get().getResult().size());
    List<Object> shown = chat.adapter.getCurrentList();
    assertEquals("Training at six", ((ChatItem) shown.get(shown.size() - 1)).text);
    // A new message after an older page pushes no message out of the chat.
    assertEquals(56, shown.size());
  }

  /** A saved play of the two seeded teams, as the playbook holds it. */
  private static Board savePlay(String name) throws Exception {
    DatabaseHelper db = App.instance.getDatabaseHelper();
    // Needs at least two teams in the database; the board is written through the board DAO, with
    // no folder set here.
    List<Team> teams = db.getTeams();
    Board board = new Board();
    board.setName(name);
    board.setTeamA(teams.get(0));
    board.setTeamB(teams.get(1));
    board.setTimestamp(System.currentTimeMillis());
    db.getBoardDao().create(board);
    return board;
  }

  private static SharedPreferences prefs() {
    // Mode 0 is Context.MODE_PRIVATE; the share counter is read from this preferences file.
    return App.instance.getSharedPreferences(AppPreferences.FILE_NAME, 0);
  }

  /** The chat's share button, then the first play of the picker. */
  private static void sharePlay(MainActivity activity, ComponentContainer2 chat) throws Exception {
    chat.getView().findViewById(R.id.btnSharePlay).performClick();
    idle();
    // The picker is a fragment tagged "playPickerFragment"; its list is laid out by hand so that
    // its first row exists to click.
    PlayPickerFragment picker = (PlayPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("playPickerFragment");
    assertNotNull(picker);
    layout(picker.recyclerView);
    picker.recyclerView.getChildAt(0).performClick();
    idle();
  }

  private static void layout(View view) {
    // Measures exactly 800 by 480 and lays out at the origin, whatever size the window has, so
    // that a list's rows are created and can be clicked.
    view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 800, 480);
  }

  /** A play shared in the chat opens on the board from its message's open button. */
  @Test
  public void sharedPlayOpensOnTheBoard() throws Exception {
    signInAs("coach40b@example.com");
    MainActivity activity = start();
    savePlay("Pressing drill");
    newChat(openMessenger(activity), "Midfield");
    ComponentContainer2 chat = chat(activity);
    sharePlay(activity, chat);
    layout(chat.messageList);
    // Position 0 is the shared play's message, which binds as an exercise row with an open button.
    ExerciseViewHolder row = (ExerciseViewHolder) chat.messageList.findViewHolderForAdapterPosition(0);
    row.primaryButton.performClick();
    idle();
    assertNotNull(activity.sharedBoard);
    assertEquals("Pressing drill", activity.sharedBoard.getName());
    // Opening the play leaves the messenger, so its fragment is gone and the board holds the
    // shared board.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("messenger"));
  }

  /** The chat's share button opens the play picker; the picked play is posted as an exercise message and counted. */
  @Test
  public void sharePlayPostsAnExerciseMessage() throws Exception {
    signInAs("coach41@example.com");
    MainActivity activity = start();
    savePlay("Corner routine");
    newChat(openMessenger(activity), "Defence");
    ComponentContainer2 chat = chat(activity);
    sharePlay(activity, chat);
    List<Object> shown = chat.adapter.getCurrentList();
    assertEquals(1, shown.size());
    ChatItem message = (ChatItem) shown.get(0);
    assertEquals("exercise", message.type);
    assertEquals("Corner routine", message.title);
    // A successful share raises the stored shared_boards_count from its default 0 to 1.
    assertEquals(1, prefs().getInt("shared_boards_count", 0));
  }

  /** With five plays shared on the free plan the share button shows the limit dialog, not the picker. */
  @Test
  public void freeShareLimitStopsTheSixthShare() throws Exception {
    signInAs("coach41b@example.com");
    MainActivity activity = start();
    // commit() writes synchronously, so the count is already 5 when the share button reads it;
    // this click is the sixth share.
    prefs().edit().putInt("shared_boards_count", 5).commit();
    newChat(openMessenger(activity), "Limits");
    chat(activity).getView().findViewById(R.id.btnSharePlay).performClick();
    idle();
    FragmentManager manager = activity.getSupportFragmentManager();
    // The limit shows as a ConfirmDialogFragment under its own tag, and the picker is never added.
    assertTrue(manager.findFragmentByTag("free_share_boards_limit_exceeded") instanceof ConfirmDialogFragment);
    assertNull(manager.findFragmentByTag("playPickerFragment"));
  }

  /** Signed out, the messenger's account button registers by e-mail; the account is edited, signed out and signed in again. */
  @Test
  public void registerEditAccountAndSignOut() throws Exception {
    // Signing out before start makes the messenger open on its empty state, and the account button
    // then offers the sign-in choice.
    FirebaseAuth.getInstance().signOut();
    MainActivity activity = start();
    BoardViewModel messenger = openMessenger(activity);
    assertEquals(View.VISIBLE, messenger.emptyStateLayout.getVisibility());
    clickAccount(messenger);
    FragmentManager manager = activity.getSupportFragmentManager();
    // The e-mail prompt's create-account button opens the registration dialog, whose fields are
    // then filled and the terms box ticked.
    emailChoice(activity, R.string.create_account);
    RegistrationFragment register = (RegistrationFragment) manager.findFragmentByTag("RegisterDialogFragment");
    register.etName.setText("coach_kim");
    register.etEmail.setText("kim42@example.com");
    register.etPassword.setText("secret42");
    register.etRepeatPassword.setText("secret42");
    register.cbTerms.setChecked(true);
    register.createAccountButton.performClick();
    idle();
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    assertEquals("kim42@example.com", user.getEmail());
    assertEquals(View.VISIBLE, messenger.loggedInContent.getVisibility());
    // Registration also stores the entered name as the nickname in users/<uid>.
    DocumentReference profile = FirebaseFirestore.getInstance().collection("users").document(user.getUid());
    assertEquals("coach_kim", profile.get().getResult().getString("nickname"));

    clickAccount(messenger);
    // The account button shows a window holding the manage and logout buttons; inWindows searches
    // the open windows from the newest back to find that window.
    inWindows(R.id.btnManageAccount).performClick();
    idle();
    ((AccountFragment) manager.findFragmentByTag("AccountFragment")).getView().findViewById(R.id.btnEditAccount).performClick();
    idle();
    EditAccountDialogFragment edit = (EditAccountDialogFragment) manager.findFragmentByTag("EditAccountDialogFragment");
    edit.nameInput.setText("coach_kim2");
    edit.saveButton.performClick();
    idle();
    // Saving the edit dialog overwrites the same profile document's nickname.
    assertEquals("coach_kim2", profile.get().getResult().getString("nickname"));

    clickAccount(messenger);
    inWindows(R.id.btnLogout).performClick();
    idle();
    // After logout there is no current user, and the messenger falls back to its empty state.
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    assertEquals(View.VISIBLE, messenger.emptyStateLayout.getVisibility());

    clickAccount(messenger);
    emailChoice(activity, R.string.sign_in);
    LoginFragment login = (LoginFragment) manager.findFragmentByTag("LoginDialogFragment");
    login.emailInput.setText("kim42@example.com");
    login.passwordInput.setText("secret42");
    ((AlertDialog) login.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // Signing in again with the same e-mail and password gives back the uid made at registration.
    assertEquals(user.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());
    assertEquals(View.VISIBLE, messenger.loggedInContent.getVisibility());
  }

  /** The sign-in choice's e-mail button, then the button of the given text in the e-mail prompt. */
  private static void emailChoice(MainActivity activity, int button) throws Exception {
    FragmentManager manager = activity.getSupportFragmentManager();
    AuthChoiceDialogFragment choice = (AuthChoiceDialogFragment) manager.findFragmentByTag("AuthChoiceDialogFragment");
    choice.getView().findViewById(R.id.btnEmail).performClick();
    idle();
    AlertDialog prompt = (AlertDialog) ((DialogFragment) manager.findFragmentByTag("AuthPromptDialog")).getDialog();
    for (Button view : findAll(prompt.getWindow().getDecorView(), Button.class)) {
      // Compares the button's text with the string resource through contentEquals, so styled text
      // also matches; every matching button is clicked, not just the first.
      if (activity.getString(button).contentEquals(view.getText())) view.performClick();
    }
    idle();
  }

  /**
   * Collects matches depth first, the parent before its children, and the root view itself is
   * included.
   */
  private static <T extends View> List<T> findAll(View view, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(view)) found.add(type.cast(view));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
    }
    return found;
  }

  /** An invite link made in a chat (its toolbar's invite item), opened by another signed-in user, joins and opens that chat. */
  @Test
  public void inviteLinkJoinsTheConversation() throws Exception {
    signInAs("coach43@example.com");
    MainActivity activity = start();
    newChat(openMessenger(activity), "Goalkeepers");
    ComponentContainer2 chat = chat(activity);
    String conversationId = chat.conversationId;
    // The chat toolbar's first menu item makes the invite; the resulting share goes out as a
    // chooser intent.
    chat.toolbar.getMenu().performIdentifierAction(chat.toolbar.getMenu().getItem(0).getItemId(), 0);
    idle();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    // The chooser wraps the real share intent in EXTRA_INTENT, whose EXTRA_TEXT carries the
    // message containing the link.
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    String link = text.substring(text.indexOf("https://"));

    FirebaseAuth.getInstance().signOut();
    signInAs("keeper43@example.com");
    // A fresh activity is launched with a VIEW intent on the link, as opening it from outside the
    // app would.
    MainActivity joined = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().visible().get();
    idle();
    assertEquals(conversationId, chat(joined).conversationId);
    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    // Joining writes a membership document at users/<uid>/conversations/<conversationId> for the
    // user who joined.
    assertTrue(FirebaseFirestore.getInstance().collection("users").document(uid).collection("conversations").document(conversationId).get().getResult().exists());
  }

  /** A signed-out user opening an invite link is asked to sign in first, then joins the conversation. */
  @Test
  public void inviteLinkSignsInFirst() throws Exception {
    signInAs("coach43b@example.com");
    MainActivity activity = start();
    newChat(openMessenger(activity), "Scouts");
    String conversationId = chat(activity).conversationId;
    Map<String, Object> args = new HashMap<>();
    args.put("conversationId", conversationId);
    // Calls the createInvite function directly with the conversation id and reads the deepLink
    // entry of its result map.
    Object link = ((Map<?, ?>) FirebaseFunctions.getInstance().getHttpsCallable("createInvite").call(args).getResult().getData()).get("deepLink");
    FirebaseAuth.getInstance().signOut();
    // Signing in and out here creates the scout's account, so the later signInAs succeeds through
    // the sign-in path.
    signInAs("scout43@example.com");
    FirebaseAuth.getInstance().signOut();

    MainActivity joined = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse((String) link))).setup().visible().get();
    idle();
    BoardViewModel messenger = (BoardViewModel) joined.getSupportFragmentManager().findFragmentByTag("messenger");
    // Signed out, the link leads to the messenger with the sign-in choice in its child fragment
    // manager, and no chat opens.
    assertNotNull(messenger.getChildFragmentManager().findFragmentByTag("AuthChoiceDialogFragment"));
    assertNull(joined.getSupportFragmentManager().findFragmentByTag("chatFragment"));
    // Signing in while the activity runs is enough for the pending invite to open the chat once
    // the looper idles.
    signInAs("scout43@example.com");
    idle();
    assertEquals(conversationId, chat(joined).conversationId);
  }

  private static Intent chatPush(MainActivity context, String conversationId) {
    // Carries the same extras a chat push would: pushType "chat_message" and the target
    // conversationId.
    return new Intent(context, MainActivity.class).putExtra("pushType", "chat_message").putExtra("conversationId", conversationId);
  }

  /** A chat push's intent opens its conversation, at launch and while the app runs. */
  @Test
  public void chatPushOpensItsConversation() throws Exception {
    signInAs("coach44@example.com");
    MainActivity first = start();
    BoardViewModel messenger = openMessenger(first);
    newChat(messenger, "Attack");
    String attack = chat(first).conversationId;
    // Back to the list before the second chat is made, so both conversations exist before any push
    // intent arrives.
    first.getSupportFragmentManager().popBackStackImmediate();
    newChat(messenger, "Defence");
    String defence = chat(first).conversationId;

    // The controller is kept so that a second intent can be delivered to the same running
    // activity.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, chatPush(first, attack)).setup().visible();
    idle();
    assertEquals(attack, chat(controller.get()).conversationId);
    // newIntent hands the push to the activity that is already running, which must switch to the
    // other conversation.
    controller.newIntent(chatPush(first, defence));
    idle();
    assertEquals(defence, chat(controller.get()).conversationId);
  }

  @After
  public void unpaid() {
    // The owned-purchases map is static, so without clearing it a subscription would carry over
    // into the next test.
    PlayBillingStandIn.ownedPurchases.clear();
  }

  /** Settings from the toolbar's settings popup (row 0), on its "more" tab. */
  private static View openMoreSettings(MainActivity activity) throws Exception {
    activity.findViewById(R.id.iv_settings).performClick();
    idle();
    pickPopupRow(0);
    Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("settings");
    androidx.viewpager.widget.ViewPager pager = settings.getView().findViewById(R.id.viewpager);
    // Jumps to page 2 without smooth scrolling; the idle that follows lets the pager create that
    // page's fragment before the search below.
    pager.setCurrentItem(2, false);
    idle();
    for (Fragment tab : settings.getChildFragmentManager().getFragments()) {
      if (tab instanceof unnamed.MoreSettingsFragment) return tab.getView();
    }
    throw new AssertionError("no more tab");
  }

  /** A subscriber signed in backs up two plays to the cloud from settings (the "more" tab), deletes them and restores them: the playbook lists them at once and they load on the board. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void backupAndRestoreAllBoards() throws Exception {
    // Clears FileProvider's static root cache, so a root cached during an earlier test is not
    // reused for this test's data folder.
    JobTestSupport.forgetFileProviderRoots();
    // Backup needs the subscription, as backupIsPremiumOnly shows for a free user.
    holdSubscription();
    signInAs("coach37@example.com");
    MainActivity activity = start();
    PlaybookJobsTest.saveBoard(activity, "Corner play");
    // One object is added between the two saves, so "Free kick" holds one object more than "Corner
    // play".
    activity.playController.addBoardObject(100f, 100f, 1);
    PlaybookJobsTest.saveBoard(activity, "Free kick");
    openMoreSettings(activity).findViewById(R.id.rlBackup).performClick();
    idle();
    BackupFragment backup = (BackupFragment) activity.getSupportFragmentManager().findFragmentByTag("backup");
    assertNotNull(backup);
    backup.backupButton.performClick();
    idle();
    // A single backup covers both plays.
    assertEquals(1, backup.backupList.getItemCount());

    DatabaseHelper db = App.instance.getDatabaseHelper();
    // Every stored board is passed to removeBoardFromFolder with folder -1 before the restore.
    for (Object board : db.getBoardDao().queryForAll()) db.removeBoardFromFolder(-1, (Board) board);
    layout(backup.recyclerView);
    backup.recyclerView.getChildAt(0).findViewById(R.id.ivBackupMenu).performClick();
    idle();
    // Row 0 of the backup row's menu asks for a platform confirm dialog, and its positive button
    // restores the backup.
    pickPopupRow(0);
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    activity.findViewById(R.id.iv_trash).performClick();
    idle();
    // Clearing the board first means the object count of 1 checked at the end can only come from
    // loading the restored play.
    assertEquals(0, activity.playController.boardState.objects.size());

    RecyclerView boards = PlaybookJobsTest.openDefaultFolder(activity);
    // Both restored plays must be listed in the default folder at once, and clicking "Free kick"
    // loads it with its one object.
    PlaybookJobsTest.rowWithText(boards, "Corner play");
    PlaybookJobsTest.clickRowWithText(boards, "Free kick");
    idle();
    assertEquals(1, activity.playController.boardState.objects.size());
  }

  /** Backups are a premium feature; a free user gets the paywall instead of the backup screen. */
  @Test
  public void backupIsPremiumOnly() throws Exception {
    MainActivity activity = start();
    openMoreSettings(activity).findViewById(R.id.rlBackup).performClick();
    idle();
    // Without holdSubscription the backup row adds the upgrade dialog instead of the backup
    // screen.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("backup"));
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
  }

  /** Signed out, the backup screen shows no backups but the sign-in prompt, whose button opens the sign-in choice. */
  @Test
  public void backupAsksToSignIn() throws Exception {
    holdSubscription();
    FirebaseAuth.getInstance().signOut();
    MainActivity activity = start();
    openMoreSettings(activity).findViewById(R.id.rlBackup).performClick();
    idle();
    BackupFragment backup = (BackupFragment) activity.getSupportFragmentManager().findFragmentByTag("backup");
    // Signed out, the backup screen hides its content and shows the sign-in prompt, whose button
    // adds the sign-in choice to the screen's own child fragments.
    assertEquals(View.VISIBLE, backup.signInPrompt.getVisibility());
    assertEquals(View.GONE, backup.content.getVisibility());
    backup.getView().findViewById(R.id.btnSignIn).performClick();
    idle();
    assertNotNull(backup.getChildFragmentManager().findFragmentByTag("AuthChoiceDialogFragment"));
  }
}
