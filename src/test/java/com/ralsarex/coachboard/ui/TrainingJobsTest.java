/*
 * Robolectric tests that drive the training-session screens of MainActivity from the UI, checking
 * the results in the app database, the fragment manager, dialogs and started intents. The
 * scenarios cover creating, editing and validating a session, the what's-new sample, PDF export,
 * the paywall, the drill timer, and a refused purchase followed by a restore. Private helpers
 * chain into createSession, which later tests reuse as a fixed starting state. Tests share the
 * database reached through App.instance and the static PlayBillingStandIn.ownedPurchases, which is
 * emptied after each test. The PdfEngine shadow supplies PdfDocument output only for the export
 * test.
 */
package com.ralsarex.coachboard.ui;

import static com.ralsarex.coachboard.ui.JobTestSupport.find;
import static com.ralsarex.coachboard.ui.JobTestSupport.holdSubscription;
import static com.ralsarex.coachboard.ui.JobTestSupport.idle;
import static com.ralsarex.coachboard.ui.JobTestSupport.pickPopupRow;
import static com.ralsarex.coachboard.ui.JobTestSupport.start;
import static com.ralsarex.coachboard.ui.JobTestSupport.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.SharedPreferences;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.PopupWindow;

import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Team;

import com.ralsarex.coachboard.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PlayBillingStandIn;
import unnamed.TrainingDetailView;
import unnamed.TrainingExportDialog;
import unnamed.TrainingTimerFragment;
import unnamed.UpgradeDialog;
import unnamed.TrainingSessionFragment;

/**
 * Every test runs with an 800dp by 480dp landscape qualifier set, so the activity inflates the
 * layouts chosen for that configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TrainingJobsTest {
  @Before
  public void forgetFileProviderRoots() {
    // Runs before every test, so the file-provider roots that JobTestSupport remembers are dropped
    // before the next activity starts.
    JobTestSupport.forgetFileProviderRoots();
  }

  /**
   * Opens the load popup, idles so it shows, and picks its third row (index 2); the instanceof
   * assertion fails the test if that row did not add a TrainingSessionFragment under the
   * "training_sessions" tag.
   */
  private static TrainingSessionFragment openSessions(MainActivity activity) throws Exception {
    activity.findViewById(R.id.iv_load).performClick();
    idle();
    pickPopupRow(2);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("training_sessions");
    assertTrue(fragment instanceof TrainingSessionFragment);
    return (TrainingSessionFragment) fragment;
  }

  /**
   * Builds a play with a seconds-based timestamp that keeps milliseconds as a fraction
   * (1700000000123 ms becomes 1700000000.123). It takes the first two rows of the team table as
   * its sides, so at least two teams must already exist or get(1) throws. It is called before
   * start() in some tests, which relies on App.instance already being set.
   */
  private static Board savePlay(String name) throws Exception {
    Board board = new Board();
    board.setName(name);
    board.setTimestamp(System.currentTimeMillis() / 1000.0);
    List<?> teams = App.instance.getDatabaseHelper().getTeamDao().queryForAll();
    board.setTeamA((Team) teams.get(0));
    board.setTeamB((Team) teams.get(1));
    App.instance.getDatabaseHelper().getBoardDao().create(board);
    return board;
  }

  /** Lays the view out in a large box so a RecyclerView binds its rows. */
  private static void layout(View view) {
    // Both specs are EXACTLY, so the view takes 800 by 2000 pixels whatever its own layout
    // parameters ask for; layout then places it at the origin with that size.
    view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 800, 2000);
  }

  /**
   * Clicks the AppCompatImageButton that find returns from the editor, looks up the "play_picker"
   * dialog, lays out its list and clicks the child at the given index. Indices count the laid-out
   * children from the top.
   */
  private static void pickPlay(MainActivity activity, TrainingDetailView editor, int row) throws Exception {
    find(editor, AppCompatImageButton.class).performClick();
    idle();
    DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("play_picker");
    RecyclerView plays = picker.requireView().findViewById(R.id.rvPlays);
    layout(plays);
    plays.getChildAt(row).performClick();
    idle();
  }

  /**
   * Reads column 0 of the first row as an int, so it serves COUNT(*) queries as well as single id
   * and duration lookups. The query must return a row; a COUNT(*) always does. The cursor is
   * closed by try-with-resources.
   */
  private static int count(String sql) {
    try (Cursor cursor = App.instance.getDatabaseHelper().getReadableDatabase().rawQuery(sql, null)) {
      cursor.moveToFirst();
      return cursor.getInt(0);
    }
  }

  /**
   * Saves two plays, opens the sessions and creates "Tuesday U12": the older play (Rondo, second in
   * the newest-first picker) then Overlap as drills; Rondo set to 25 minutes, Overlap moved up; saved.
   */
  private static TrainingSessionFragment createSession(MainActivity activity) throws Exception {
    savePlay("Rondo 4v2");
    // The 5 ms pause gives Overlap a later timestamp than Rondo, which the fractional seconds in
    // savePlay preserve, so the newest-first picker lists Overlap at row 0 and Rondo at row 1.
    Thread.sleep(5);
    savePlay("Overlap on the wing");
    TrainingSessionFragment sessions = openSessions(activity);
    sessions.requireView().findViewById(R.id.trainingAddSession).performClick();
    idle();
    TrainingDetailView editor = find(sessions.contentLayout, TrainingDetailView.class);
    editor.nameEdit.setText("Tuesday U12");
    // Row 1 (Rondo) is picked first and row 0 (Overlap) second, so the drill list starts as Rondo,
    // Overlap.
    pickPlay(activity, editor, 1);
    editor = find(sessions.contentLayout, TrainingDetailView.class);
    pickPlay(activity, editor, 0);
    editor = find(sessions.contentLayout, TrainingDetailView.class);
    RecyclerView drills = find(editor, RecyclerView.class);
    // Drill rows are bound only after layout; if none are bound yet, the whole editor is laid out
    // before the rows are read.
    if (drills.getChildCount() == 0) layout(editor);
    drills.getChildAt(0).findViewById(R.id.trainingDrillDuration).performClick();
    idle();
    ViewGroup minutes = (ViewGroup) ((PopupWindow) editor.dropdownPopup.popupWindow).getContentView();
    // The fifth entry of the minutes popup is the one the first test later reads back as 25
    // minutes for Rondo.
    minutes.getChildAt(4).performClick();
    idle();
    // The second row is Overlap; popup row 1 moves it up, so it saves at sortOrder 0 and Rondo at
    // sortOrder 1.
    drills.getChildAt(1).findViewById(R.id.trainingDrillMenu).performClick();
    idle();
    pickPopupRow(1);
    // performIdentifierAction returns true only when the save item was found and handled, so the
    // assertion also guards against a missing menu item.
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_save_session, 0));
    idle();
    return sessions;
  }

  @After
  public void unpaid() {
    // Clears owned purchases after every test, so a subscription granted by holdSubscription
    // cannot unlock premium in a later test.
    PlayBillingStandIn.ownedPurchases.clear();
  }

  /** Load popup, Training sessions, new session with a name and two saved plays as drills, saved. */
  @Test
  public void trainingSessionIsCreatedAndSaved() throws Exception {
    MainActivity activity = start();
    TrainingSessionFragment sessions = createSession(activity);
    assertEquals(1, count("SELECT COUNT(*) FROM trainingSessions WHERE name = 'Tuesday U12'"));
    assertEquals(2, count("SELECT COUNT(*) FROM trainingSessionItems"));
    int overlap = count("SELECT id FROM board WHERE name = 'Overlap on the wing'");
    // Overlap was moved to the top, so its board id must be the drill at sortOrder 0.
    assertEquals(overlap, count("SELECT drillID FROM trainingSessionItems WHERE sortOrder = 0"));
    // Overlap's duration was never changed, so 10 is the duration a newly picked drill starts
    // with.
    assertEquals(10, count("SELECT durationMinutes FROM trainingSessionItems WHERE sortOrder = 0"));
    assertEquals(25, count("SELECT durationMinutes FROM trainingSessionItems WHERE sortOrder = 1"));
    // Screen index 3 follows a successful save; the one-drill test shows that a refused save stays
    // at 2.
    assertEquals(3, sessions.viewModel.getScreenIndex());
  }

  /** Back to the list, a session's options menu, Edit: the renamed session is saved in place. */
  @Test
  public void savedSessionIsEditedFromTheList() throws Exception {
    MainActivity activity = start();
    TrainingSessionFragment sessions = createSession(activity);
    // The first ImageButton in the toolbar takes the screen back to the session list.
    find(sessions.toolbar, ImageButton.class).performClick();
    idle();
    RecyclerView list = find(sessions.contentLayout, RecyclerView.class);
    if (list.getChildCount() == 0) layout(list);
    list.getChildAt(0).findViewById(R.id.trainingSessionOptions).performClick();
    idle();
    // Popup row 0 of a session's options is Edit, which reopens the saved session in the editor.
    pickPopupRow(0);
    TrainingDetailView editor = find(sessions.contentLayout, TrainingDetailView.class);
    editor.nameEdit.setText("Thursday U12");
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_save_session, 0));
    idle();
    // A total of one session row, now named Thursday U12, shows that the edit updated the row
    // rather than inserting a second one; its two drills are kept.
    assertEquals(1, count("SELECT COUNT(*) FROM trainingSessions"));
    assertEquals(1, count("SELECT COUNT(*) FROM trainingSessions WHERE name = 'Thursday U12'"));
    assertEquals(2, count("SELECT COUNT(*) FROM trainingSessionItems"));
  }

  /** A session needs at least two drills; with one, saving only warns and stores nothing. */
  @Test
  public void sessionWithOneDrillIsNotSaved() throws Exception {
    // Only one play exists, so the picker has a single row, and the session can hold only one
    // drill.
    savePlay("Rondo 4v2");
    MainActivity activity = start();
    TrainingSessionFragment sessions = openSessions(activity);
    sessions.requireView().findViewById(R.id.trainingAddSession).performClick();
    idle();
    TrainingDetailView editor = find(sessions.contentLayout, TrainingDetailView.class);
    editor.nameEdit.setText("Short session");
    pickPlay(activity, editor, 0);
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_save_session, 0));
    idle();
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.session_no_drills_alert_message),
        ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    // Nothing reaches the table and the screen stays on the editor (index 2) after the warning.
    assertEquals(0, count("SELECT COUNT(*) FROM trainingSessions"));
    assertEquals(2, sessions.viewModel.getScreenIndex());
  }

  /** After an update, the what's-new sheet's Try button opens the sample session built from the first plays. */
  @Test
  public void whatsNewOpensTheSampleSession() throws Exception {
    savePlay("Rondo 4v2");
    savePlay("Overlap on the wing");
    savePlay("Pressing trap");
    savePlay("Finishing");
    // Moves the package's lastUpdateTime forward by 86400000 ms (24 hours) before launch, which
    // leads the activity to show the what's-new sheet that the next lines look up.
    shadowOf(App.instance.getPackageManager()).getInternalMutablePackageInfo(App.instance.getPackageName()).lastUpdateTime += 86400000L;
    MainActivity activity = start();
    idle();
    DialogFragment whatsNew = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WhatsNewDialogFragment");
    whatsNew.requireView().findViewById(R.id.whats_new_try_btn).performClick();
    idle();
    TrainingSessionFragment sessions = (TrainingSessionFragment) activity.getSupportFragmentManager().findFragmentByTag("training_sessions");
    assertEquals(3, sessions.viewModel.getScreenIndex());
    assertEquals(activity.getString(R.string.training_sample_name), sessions.viewModel.getDraft().name);
    assertEquals(3, sessions.viewModel.getDraft().drills.size());
    // From four saved plays the sample draft holds three drills totalling 45 minutes, and exactly
    // one session row is stored.
    assertEquals(45L, sessions.viewModel.getDraft().totalDuration());
    assertEquals(1, count("SELECT COUNT(*) FROM trainingSessions"));
  }

  /** A subscriber exports the saved session from the preview: a PDF is written and shared. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(shadows = PdfEngine.class)
  public void trainingSessionIsExportedAsPdfAndShared() throws Exception {
    // The subscription is granted before start, so export goes to the export dialog instead of the
    // paywall.
    holdSubscription();
    MainActivity activity = start();
    TrainingSessionFragment sessions = createSession(activity);
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_export_pdf_action, 0));
    idle();
    TrainingExportDialog export = (TrainingExportDialog) activity.getSupportFragmentManager().findFragmentByTag("training_export");
    export.teamInput.setText("FC Riverside U12");
    ((AlertDialog) export.requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // The share goes out as a chooser whose EXTRA_INTENT holds the actual send intent carrying the
    // PDF type.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("application/pdf", send.getType());
    // The file is named after the session and written under training_exports in the cache
    // directory.
    File pdf = new File(App.instance.getCacheDir(), "training_exports/Tuesday U12.pdf");
    assertTrue(pdf.length() > 0);
    byte[] head = new byte[4];
    try (FileInputStream in = new FileInputStream(pdf)) {
      assertEquals(4, in.read(head));
    }
    // The first four bytes must match the header that PdfEngine.writeTo writes first.
    assertEquals("%PDF", new String(head, StandardCharsets.US_ASCII));
  }

  /** PDF export is for Coach Pro; a free user gets the paywall instead of the export dialog. */
  @Test
  public void freeUserGetsThePaywallInsteadOfTheExport() throws Exception {
    // No subscription is held here, and the previous test's purchase was cleared in unpaid.
    MainActivity activity = start();
    TrainingSessionFragment sessions = createSession(activity);
    assertTrue(sessions.toolbar.getMenu().performIdentifierAction(R.id.training_export_pdf_action, 0));
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("training_export"));
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog") instanceof UpgradeDialog);
    // No file is written when the paywall is shown.
    assertFalse(new File(App.instance.getCacheDir(), "training_exports/Tuesday U12.pdf").exists());
  }

  /** The preview's Start runs the session over the board with a per-drill timer; next drill; end. */
  @Test
  public void trainingSessionRunsWithADrillTimer() throws Exception {
    MainActivity activity = start();
    TrainingSessionFragment sessions = createSession(activity);
    // After a save the session screen is a preview, and the view with this id there starts the
    // run, swapping training_sessions for the training_timer fragment.
    sessions.requireView().findViewById(R.id.trainingAddSession).performClick();
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("training_sessions"));
    TrainingTimerFragment timer = (TrainingTimerFragment) activity.getSupportFragmentManager().findFragmentByTag("training_timer");
    assertEquals(0, timer.currentIndex);
    // (ms + 999) / 1000 rounds up to whole seconds: 600 covers 599001 to 600000 ms, Overlap's 10
    // minutes.
    assertEquals(600, (timer.getRemainingMillis() + 999) / 1000);
    timer.timerMenu.performClick();
    idle();
    pickPopupRow(0);
    // Moves the main looper clock 57 seconds, driving the timer's posted callbacks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
    // With rounding up, 540 means between 539001 and 540000 ms remain after the menu action and
    // the 57 seconds.
    assertEquals(540, (timer.getRemainingMillis() + 999) / 1000);
    timer.nextButton.performClick();
    idle();
    assertEquals(1, timer.currentIndex);
    // 1500 seconds is Rondo's 25 minutes, and Next is disabled because Rondo is the last drill.
    assertEquals(1500, (timer.getRemainingMillis() + 999) / 1000);
    assertFalse(timer.nextButton.isEnabled());
    timer.requireView().findViewById(R.id.trainingEndSession).performClick();
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("training_timer"));
  }

  /**
   * A free user's tap on the substitutes bench opens the paywall; buying lifetime Coach Pro
   * starts the store's purchase flow, which the stand-in refuses: the paywall says so and nothing
   * unlocks. A subscription then held by the store (test-only)
   * is restored on the next resume.
   */
  @Test
  public void paywallPurchaseIsRefusedAndRestoredPurchaseUnlocksPremium() throws Exception {
    // A controller is kept instead of calling start(), so the test can pause and resume the same
    // activity later.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
    MainActivity activity = controller.get();
    idle();
    activity.findViewById(R.id.ivSubstitutes).performClick();
    idle();
    UpgradeDialog paywall = (UpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
    // The lifetime option is the view tagged "lifetime" inside the paywall's options container.
    paywall.optionsContainer.findViewWithTag("lifetime").performClick();
    paywall.purchaseButton.performClick();
    idle();
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.paywall_store_unavailable),
        ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    // After the refusal the purchase is no longer marked in flight and the subscriber flag in
    // user_session_prefs stays false.
    assertFalse(paywall.purchaseInFlight);
    SharedPreferences prefs = activity.getSharedPreferences("user_session_prefs", 0);
    assertFalse(prefs.getBoolean("user_subscriber", false));
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    holdSubscription();
    // The subscription is granted only after the refusal, and the pause and resume that follow
    // lead the activity to restore it: the flag turns true and the open paywall shows the
    // access-active status.
    controller.pause().resume();
    idle();
    assertTrue(prefs.getBoolean("user_subscriber", false));
    assertEquals(View.VISIBLE, paywall.statusView.getVisibility());
    assertEquals(activity.getString(R.string.paywall_access_active), paywall.statusView.getText().toString());
  }

  /**
   * Robolectric has no native PDF engine (PdfDocument comes up closed). This shadow stands in for it:
   * each page is drawn on a bitmap canvas and written as a JPEG image page of a plain PDF file.
   */
  @Implements(PdfDocument.class)
  public static class PdfEngine {
    /**
     * The PdfDocument instance this shadow belongs to, needed in close to reach its close guard.
     */
    @RealObject private PdfDocument document;
    /**
     * Finished page bitmaps in the order finishPage saw them, which is also their page order in
     * the output.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The bitmap of the page between startPage and finishPage; null otherwise.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
      current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
      // The Page is built by reflection around a Canvas on the new bitmap, so anything the app
      // draws on the page's canvas lands in that bitmap.
      return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
          ReflectionHelpers.ClassParameter.from(Canvas.class, new Canvas(current)),
          ReflectionHelpers.ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
      // Stores the bitmap from startPage, not anything taken from the page argument.
      pages.add(current);
      current = null;
    }

    @Implementation
    protected void close() {
      ((dalvik.system.CloseGuard) ReflectionHelpers.getField(document, "mCloseGuard")).close();
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
      ByteArrayOutputStream pdf = new ByteArrayOutputStream();
      List<Integer> offsets = new ArrayList<>();
      // Objects 1 and 2 are the catalog and the page tree, and each page adds three (page,
      // content, image). Two pages give 8 objects, with pages at ids 3 and 6, so kids reads "3 0 R
      // 6 0 R ".
      int objects = 2 + 3 * pages.size();
      StringBuilder kids = new StringBuilder();
      for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
      write(pdf, "%PDF-1.4\n");
      // Each offset is taken just before its object is written, and the objects are written in id
      // order, so the list lines up with ids 1 upward for the xref table.
      offsets.add(pdf.size());
      write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
      offsets.add(pdf.size());
      write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
      for (int i = 0; i < pages.size(); i++) {
        Bitmap page = pages.get(i);
        int w = page.getWidth();
        int h = page.getHeight();
        int n = 3 + 3 * i;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG keeps no alpha, which matches the DeviceRGB colour space declared for the image.
        page.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        // The cm operator scales the unit image square to w by h points, and Do draws image Im0
        // over the whole page.
        String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        offsets.add(pdf.size());
        write(pdf, n + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
            + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >> endobj\n");
        offsets.add(pdf.size());
        // content.length() serves as the byte length because the stream holds only ASCII
        // characters.
        write(pdf, (n + 1) + " 0 obj << /Length " + content.length() + " >> stream\n" + content + "\nendstream endobj\n");
        offsets.add(pdf.size());
        // DCTDecode tells a reader that the stream is the raw JPEG bytes, and Length is their
        // exact count.
        write(pdf, (n + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
            + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >> stream\n");
        jpeg.writeTo(pdf);
        write(pdf, "\nendstream endobj\n");
      }
      // The byte position where the xref table starts, which startxref at the end must point to.
      int xref = pdf.size();
      // The xref table has objects + 1 entries: the required free entry 0, then one per object.
      StringBuilder table = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
      // Each entry is a 10-digit zero-padded offset followed by " 00000 n \n", which makes it
      // exactly the 20 bytes the xref format needs.
      for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
      table.append("trailer << /Size ").append(objects + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
      write(pdf, table.toString());
      pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
      // ISO-8859-1 writes one byte per character, so pdf.size() counts true byte offsets.
      byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
      out.write(bytes, 0, bytes.length);
    }
  }
}
