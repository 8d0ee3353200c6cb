/*
 * Drives the main board activity under Robolectric through the animated-play, share, export,
 * rating, what's-new, interstitial and cross-promotion jobs, checking board state, views, dialogs,
 * started intents and stored rows. Each test builds a fresh activity with start(), which idles the
 * main looper in rounds so queued work settles. Helpers then record frames by moving team A's
 * first player and clicking the add-frame button, or save a play through its dialog. Tests that
 * need premium call holdSubscription before start, and the @After method empties the owned
 * purchases so premium does not carry into the next test. Preferences written before start decide
 * which one-off dialogs appear.
 */
package com.ralsarex.coachboard.ui;

import static com.ralsarex.coachboard.ui.JobTestSupport.holdSubscription;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.PlayBillingStandIn;

/**
 * A landscape 800x480 dp screen fixes the board's size, so the pixel offsets used below stay on
 * the board; native graphics mode gives bitmaps real pixels, which the share test decodes to read
 * the PNG's width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationJobsTest {
  @Before
  public void forgetFileProviderRoots() {
    JobTestSupport.forgetFileProviderRoots();
  }

  /**
   * Each round advances the main looper's clock 250 ms and runs what falls due, then sleeps 50 ms
   * of real time so work on other threads can post back before the next round; 20 rounds cover 5 s
   * of looper time.
   */
  private static void idle(int rounds) throws InterruptedException {
    for (int i = 0; i < rounds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
  }

  /**
   * Runs the activity through create, start and resume and makes it visible, then idles 20 rounds
   * so start-up work has finished before a test reads any view.
   */
  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle(20);
    return activity;
  }

  /**
   * Two rounds, 500 ms of looper time, let the work the click posts finish.
   */
  private static void click(MainActivity activity, int id) throws Exception {
    activity.findViewById(id).performClick();
    idle(2);
  }

  /** What a drop of a field player does (DragListener, CLIP_DATA_PLAYER): model and view move. */
  private static void movePlayer(MainActivity activity, int index, float dx) {
    // No drag event runs here, so both sides are moved by hand: setPlayerPosition moves the model
    // and moveTeamPlayer moves the view found by its id; the int casts drop the fraction of the
    // view's coordinates.
    com.ralsarex.coachboard.ui.widget.PlayerView view = activity.teamAPlayers[index];
    activity.playController.boardState.setPlayerPosition(view.getX() + dx, view.getY(), view.getPlayer());
    activity.moveTeamPlayer((int) (view.getX() + dx), (int) view.getY(), view.getId());
  }

  /** Enters animation mode and records one frame per move of team A's first player. */
  private static void recordFrames(MainActivity activity, int count) throws Exception {
    // The video button enters animation mode before any frame is added; each round moves the
    // player a further 60 px, so with start x s, frame i (from 0) holds s + 60(i + 1): s+60, s+120
    // and s+180 for three frames.
    click(activity, R.id.iv_video);
    for (int i = 0; i < count; i++) {
      movePlayer(activity, 0, 60);
      click(activity, R.id.iv_add_video_frame);
    }
  }

  @Test
  public void animationModeAddsDeletesAndScrubsFrames() throws Exception {
    MainActivity activity = start();
    float start = activity.teamAPlayers[0].getX();
    recordFrames(activity, 3);
    assertEquals(View.VISIBLE, activity.videoToolbar.getVisibility());
    assertEquals(3, activity.playController.boardState.frames.size());
    // One removal leaves two frames; the first, at s+60, is still frame 0 when the bar is scrubbed
    // below.
    click(activity, R.id.iv_remove_video_frame);
    assertEquals(2, activity.playController.boardState.frames.size());
    activity.frameSeekBar.setProgress(0);
    // The listener is invoked by hand with fromUser true, the form a user's drag of the bar takes;
    // scrubbing to 0 should put the player on frame 0's position, start + 60, within 1 px.
    shadowOf(activity.frameSeekBar).getOnSeekBarChangeListener().onProgressChanged(activity.frameSeekBar, 0, true);
    idle(2);
    assertEquals(0, activity.playController.boardState.currentFrameIndex);
    assertEquals(start + 60, activity.teamAPlayers[0].getX(), 1f);
    // Quitting animation mode empties the frame list and brings back the normal toolbar.
    click(activity, R.id.iv_quit_video_mode);
    assertTrue(activity.playController.boardState.frames.isEmpty());
    assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
  }

  @Test
  public void playRunsTheFramesAndPauseHoldsThePlay() throws Exception {
    MainActivity activity = start();
    recordFrames(activity, 3);
    // With frames at s+60, s+120 and s+180 this x is s+180; play starts on frame 0, which is why
    // the next check expects last - 120.
    float last = activity.teamAPlayers[0].getX();
    click(activity, R.id.iv_play_video);
    assertEquals(View.VISIBLE, activity.pauseVideoButton.getVisibility());
    assertEquals(last - 120, activity.teamAPlayers[0].getX(), 1f);
    // Paused during the first frame's hold: the play does not move on.
    click(activity, R.id.iv_pause_video);
    assertEquals(View.VISIBLE, activity.playVideoButton.getVisibility());
    idle(20);
    assertEquals(last - 120, activity.teamAPlayers[0].getX(), 1f);
    // Resumed by a tap, which a disabled button would refuse: the play runs to its last frame
    // and the controls come back.
    assertTrue(activity.playVideoButton.isEnabled());
    // checkedPerformClick fails when the view is not enabled or clickable, which plain
    // performClick would not; 20 rounds then let the play run through its holds to frame index 2.
    shadowOf(activity.playVideoButton).checkedPerformClick();
    idle(20);
    assertEquals(last, activity.teamAPlayers[0].getX(), 1f);
    assertEquals(View.VISIBLE, activity.playVideoButton.getVisibility());
    assertEquals(2, activity.playController.boardState.currentFrameIndex);
  }

  /** Clicks the animation's save button, names the play and confirms. */
  private static void saveAnimation(MainActivity activity, String name) throws Exception {
    // The dialog is found among the activity's fragments, the loop keeping the last match; the
    // name is typed and onOkBtnClicked is called directly, then 20 rounds let the save finish.
    click(activity, R.id.iv_save_video);
    SaveEditBoardDialogFragment fragment = null;
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof SaveEditBoardDialogFragment) fragment = (SaveEditBoardDialogFragment) f;
    }
    assertNotNull(fragment);
    fragment.etPlayName.setText(name);
    fragment.onOkBtnClicked();
    idle(20);
  }

  @Test
  public void saveAnimatedPlayStoresTheBoardWithItsFrames() throws Exception {
    MainActivity activity = start();
    recordFrames(activity, 3);
    com.ralsarex.coachboard.data.database.DatabaseHelper db = App.instance.getDatabaseHelper();
    // The count before saving lets the check allow for boards already seeded at start.
    long boards = db.getBoardDao().countOf();
    saveAnimation(activity, "Overlap run");
    assertEquals(boards + 1, db.getBoardDao().countOf());
    com.ralsarex.coachboard.data.models.Board board =
        (com.ralsarex.coachboard.data.models.Board) db.getBoardDao().queryForEq("name", "Overlap run").get(0);
    // Three frames are recorded on the board, and the frame-player table holds at least 3 * 22 =
    // 66 rows.
    assertEquals(3, board.getFrames());
    assertTrue(db.getVideoFramePlayerDao().countOf() >= 3 * 22);
    // Opened again from the playbook row's Edit item: its frames come back with the play controls.
    click(activity, R.id.iv_quit_video_mode);
    // onMenuItemClick gets a null item, so the action taken comes from the index given to the
    // listener's constructor.
    new unnamed.BoardActionListener(0, board).onMenuItemClick(null);
    idle(8);
    assertEquals(3, activity.playController.boardState.frames.size());
    assertEquals(View.VISIBLE, activity.videoToolbar.getVisibility());
    assertTrue(activity.playVideoButton.isShown() && activity.playVideoButton.isEnabled());
    // With its frames deleted and a shape drawn, the play is re-saved as a still play with its shape.
    for (int i = 0; i < 3; i++) click(activity, R.id.iv_remove_video_frame);
    click(activity, R.id.iv_board_objects);
    click(activity, R.id.addShapeBtn);
    ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addShapeFragment"))
        .requireView().findViewById(R.id.shapeAddButton).performClick();
    // The shape row is looked up by the reopened board's id: one shape tied to it shows the save
    // wrote to that same board.
    saveAnimation(activity, "Overlap run");
    assertEquals(1, db.getShapeDao().queryForEq("board_id", board.getId()).size());
  }

  @Test
  public void savingAPlayWithOneFrameIsRefused() throws Exception {
    MainActivity activity = start();
    recordFrames(activity, 1);
    long boards = App.instance.getDatabaseHelper().getBoardDao().countOf();
    // With one frame the save button opens no save dialog of that type, and the board count stays
    // as it was.
    click(activity, R.id.iv_save_video);
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
      assertFalse(f instanceof SaveEditBoardDialogFragment);
    }
    assertEquals(boards, App.instance.getDatabaseHelper().getBoardDao().countOf());
  }

  @Test
  public void shareBoardHandsAPngToAnotherApp() throws Exception {
    MainActivity activity = start();
    click(activity, R.id.iv_share_board);
    // Share starts a chooser wrapping an ACTION_SEND intent; the PNG is read from the cache's
    // shared folder under the stream URI's last path segment.
    android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
    android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
    android.net.Uri uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
    java.io.File file = new java.io.File(new java.io.File(activity.getCacheDir(), "shared"), uri.getLastPathSegment());
    byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
    android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    // The decoded image is as wide as the board container.
    assertEquals(activity.mainContainer.getWidth(), png.getWidth());
  }

  @Test
  public void exportRecordsTheAnimationThroughTheScreenRecorder() throws Exception {
    // Export is premium-only, so a subscription is held before the activity starts.
    holdSubscription();
    MainActivity activity = start();
    recordFrames(activity, 3);
    click(activity, R.id.iv_export_video);
    // The first dialog asks for the video's name; its EditText is found by walking the dialog's
    // view tree.
    android.app.AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
    android.widget.EditText name = findEditText(nameDialog.getWindow().getDecorView());
    name.setText("Overlap run");
    nameDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle(2);
    // The export explanation; its OK asks Android for a screen capture.
    android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // A second, different dialog is now showing, and the typed name already heads the recording.
    assertTrue(confirm != nameDialog && confirm.isShowing());
    assertEquals("Overlap run", activity.recordHeaderText.getText().toString());
    confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle(2);
    // Its OK starts an activity for result with request code 777, which the test then answers.
    org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(777, capture.requestCode);
    // The user grants the capture: the recorder service starts and the play runs to its end.
    shadowOf(activity).receiveResult(capture.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
    // 24 rounds, 6 s of looper time, let the play run to its end and the completion dialog show.
    idle(24);
    android.content.Intent service = shadowOf(activity.getApplication()).getNextStartedService();
    assertEquals(com.ralsarex.coachboard.recorder.ScreenRecordService.class.getName(), service.getComponent().getClassName());
    assertTrue(activity.screenRecorder.fileName.startsWith("V_") && activity.screenRecorder.fileName.endsWith(".mp4"));
    assertEquals(activity.getString(R.string.alert_record_complete_title),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    String saved = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    // indexOf equal to lastIndexOf means the folder path occurs at most once in the message; if it
    // is absent both are -1 and the check still holds.
    assertEquals(saved.indexOf("Movies/AnimatedPlays"), saved.lastIndexOf("Movies/AnimatedPlays"));
    assertEquals(View.VISIBLE, activity.playVideoButton.getVisibility());
    // The recorder service runs in the foreground as far as this host allows: it has no media
    // projection to mirror the screen, which the service reports.
    org.robolectric.android.controller.ServiceController<com.ralsarex.coachboard.recorder.ScreenRecordService> recorder =
        Robolectric.buildService(com.ralsarex.coachboard.recorder.ScreenRecordService.class, service).create().startCommand(0, 1);
    // The service is built from the started intent and given one start command; its foreground
    // notification's channel id is checked, then it is destroyed so it does not outlive the test.
    assertEquals("001", shadowOf(recorder.get()).getLastForegroundNotification().getChannelId());
    recorder.destroy();
  }

  @Test
  public void exportOfASavedAnimatedPlayReplaysItsStoredFrames() throws Exception {
    MainActivity activity = start();
    recordFrames(activity, 3);
    saveAnimation(activity, "Overlap run");
    // Quitting empties the live frames, so the 3 frames seen after Export must come from the
    // stored board.
    click(activity, R.id.iv_quit_video_mode);
    assertTrue(activity.playController.boardState.frames.isEmpty());
    com.ralsarex.coachboard.data.models.Board board = (com.ralsarex.coachboard.data.models.Board)
        App.instance.getDatabaseHelper().getBoardDao().queryForEq("name", "Overlap run").get(0);
    // The playbook row's Export item.
    new unnamed.BoardActionListener(1, board).onMenuItemClick(null);
    idle(8);
    assertEquals(3, activity.playController.boardState.frames.size());
    // Confirming the latest dialog leads straight to the capture request with code 777.
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle(2);
    assertEquals(777, shadowOf(activity).getNextStartedActivityForResult().requestCode);
  }

  @Test
  public void exportIsForPremiumOnly() throws Exception {
    MainActivity activity = start();
    recordFrames(activity, 3);
    // The latest alert dialog before the click; the same instance afterwards shows that export
    // opened no new alert dialog.
    android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    click(activity, R.id.iv_export_video);
    assertTrue(ShadowAlertDialog.getLatestAlertDialog() == before);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
  }

  /** The rating dialog counts app starts; this is the start it shows on. */
  private static unnamed.RatingDialog startOnRatingSession() throws Exception {
    // The counter is set to 6 before start so this start is the one that shows the rating dialog;
    // commit writes it synchronously, before the activity reads it.
    android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
    context.getSharedPreferences("RatingDialog", 0).edit().putInt("session_count", 6).commit();
    start();
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof unnamed.RatingDialog && dialog.isShowing());
    return (unnamed.RatingDialog) dialog;
  }

  @Test
  public void rateTheAppOpensTheStorePage() throws Exception {
    unnamed.RatingDialog dialog = startOnRatingSession();
    ((android.widget.RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(5f);
    // Setting 5 stars alone starts the store page; the dialog closes and show_never is stored as
    // true.
    android.content.Intent store = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("market://details?id=com.ralsarex.coachboard", store.getDataString());
    assertFalse(dialog.isShowing());
    assertTrue(dialog.getContext().getSharedPreferences("RatingDialog", 0).getBoolean("show_never", false));
  }

  @Test
  public void lowRatingAsksForFeedbackByMail() throws Exception {
    unnamed.RatingDialog dialog = startOnRatingSession();
    ((android.widget.RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(2f);
    // A rating of 2 reveals the feedback field instead of opening the store.
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_rating_feedback).getVisibility());
    // Submitting empty feedback is refused, so the dialog stays open.
    dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
    assertTrue(dialog.isShowing());
    ((android.widget.EditText) dialog.findViewById(R.id.dialog_rating_feedback)).setText("More drills please");
    dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
    android.content.Intent mail = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(android.content.Intent.ACTION_SENDTO, mail.getAction());
    // The mail URI carries the text percent-encoded, each space as %20.
    assertTrue(mail.getDataString().contains("More%20drills%20please"));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void whatsNewShowsOnceAfterAnUpdateAndLeadsToTrainingSessions() throws Exception {
    // A last update time later than the first install time makes this start look like the first
    // one after an update.
    android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
    android.content.pm.PackageInfo info = shadowOf(context.getPackageManager())
        .getInternalMutablePackageInfo(context.getPackageName());
    info.firstInstallTime = 1000L;
    info.lastUpdateTime = 2000L;
    MainActivity activity = start();
    unnamed.WhatsNewDialogFragment sheet = (unnamed.WhatsNewDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("WhatsNewDialogFragment");
    assertNotNull(sheet);
    // The seen flag is already stored while the sheet shows.
    assertTrue(context.getSharedPreferences("user_session_prefs", 0).getBoolean("training_whats_new_seen", false));
    // No Coach Pro offer comes from the store here, so its block stays hidden.
    assertEquals(View.GONE, sheet.getView().findViewById(R.id.whats_new_coach_pro).getVisibility());
    // The try button closes the sheet and opens the training sessions fragment.
    sheet.getView().findViewById(R.id.whats_new_try_btn).performClick();
    idle(4);
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("WhatsNewDialogFragment"));
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("training_sessions"));
  }

  /** Marks the onboarding tooltips seen and sets the sessions counted so far. */
  private static void returningUser(int sessions) {
    // The three hint keys set to 1 mark the tooltips seen; commit makes the writes land before
    // start reads them.
    org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user_session_prefs", 0).edit()
        .putInt("hint_save_play", 1).putInt("hint_load_play", 1).putInt("hint_add_objects", 1)
        .putInt("session_count", sessions).commit();
  }

  /** The session clock is the wall clock: the session is made to have started 61 s ago. */
  private static void minuteIntoSession(MainActivity activity) {
    // Backdating session_start by 61 000 ms, one second past a minute, puts the session beyond the
    // one-minute mark.
    activity.preferences.prefs.edit().putLong("session_start", System.currentTimeMillis() - 61_000L).commit();
  }

  @Test
  public void interstitialShowsToAFreeUserAfterAMinuteOfUse() throws Exception {
    returningUser(5);
    MainActivity activity = start();
    // The first undo click comes before a minute of use, so no ad has been shown; the check also
    // passes when no ad is loaded.
    click(activity, R.id.undoActionArrow);
    assertFalse(activity.interstitialAd.ad != null && ((unnamed.LoadedAd) activity.interstitialAd.ad).shown);
    minuteIntoSession(activity);
    // After backdating, the same click shows the loaded interstitial, and a dialog is showing.
    click(activity, R.id.undoActionArrow);
    assertTrue(((unnamed.LoadedAd) activity.interstitialAd.ad).shown);
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void premiumUsersSeeNoInterstitial() throws Exception {
    holdSubscription();
    returningUser(5);
    MainActivity activity = start();
    minuteIntoSession(activity);
    click(activity, R.id.undoActionArrow);
    // For premium the check passes either when no ad was loaded or when a loaded one stayed
    // unshown.
    assertTrue(activity.interstitialAd.ad == null || !((unnamed.LoadedAd) activity.interstitialAd.ad).shown);
  }

  @Test
  public void crossPromoIsOfferedOnceToLongTimeUsers() throws Exception {
    // Ten counted sessions are enough for the promotion dialog to appear at start.
    returningUser(10);
    MainActivity activity = start();
    androidx.fragment.app.DialogFragment promo = (androidx.fragment.app.DialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("manager_ad_dialog");
    assertNotNull(promo);
    ((androidx.appcompat.app.AlertDialog) promo.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    idle(1);
    // Accepting opens a store search and stores the don't-show flag as 1.
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q="));
    assertEquals(1, activity.preferences.getInt("don_not_show_team_manager_ad"));
  }

  /**
   * Depth-first search of the view tree: returns the first EditText in child order, or null if the
   * tree has none.
   */
  private static android.widget.EditText findEditText(View view) {
    if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        android.widget.EditText found = findEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Purchases made by holdSubscription sit in a static list that outlives a single test, so it is
   * emptied after each one.
   */
  @After
  public void unpaid() {
    PlayBillingStandIn.ownedPurchases.clear();
  }
}
