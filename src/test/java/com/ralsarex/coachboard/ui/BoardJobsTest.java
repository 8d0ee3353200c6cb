/*
 * Drives the main board activity under Robolectric through the board's editing jobs: dragging
 * players, objects and substitutes, reordering, undo and redo, reset, trash, lines, shapes, notes,
 * player edits, the magnetic grid and the premium gates. Gestures are synthesized: drag() sends a
 * touch past the slop and then a started, drop and ended sequence through the window's decor view,
 * while tap() and doubleTap() send timed down and up events, each followed by idling the main
 * looper so posted work runs. Assertions read both the views in the board container and the model
 * in playController's board state and undo history, checking that each job reached both.
 * holdSubscription turns on premium for a test, and the @After method empties the owned purchases
 * again.
 */
package com.ralsarex.coachboard.ui;

import static com.ralsarex.coachboard.ui.JobTestSupport.holdSubscription;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.ClipDescription;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.ShapeVertex;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.ui.widget.PlayerView;
import unnamed.CommonUtils;
import unnamed.PlayBillingStandIn;
import unnamed.PlayerView2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A landscape 800x480 dp screen gives the board a fixed size, so drop points such as (300, 200)
 * land inside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BoardJobsTest {
  /**
   * Each of the 20 rounds advances the main looper 250 ms and runs what falls due, then sleeps 50
   * ms of real time for work on other threads: 5 s of looper time in all.
   */
  private static void idle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
  }

  /**
   * Builds, starts and shows the activity, then idles so its start-up work has run.
   */
  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    idle();
    return activity;
  }

  /** Touches the view and moves past the touch slop (DragTouchListener starts the drag), then lets
   * the window deliver the drag: started, drop at (x, y) of the board container, ended. */
  private static void drag(MainActivity a, View v, String label, Object state, float x, float y) {
    // A down at (5, 5) and a move to (80, 80) inside the view go well past the touch slop, which
    // makes the view's touch listener start the drag.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 80, 0));
    ClipDescription desc = new ClipDescription(label, new String[] {});
    View decor = a.getWindow().getDecorView();
    // Drag events from the decor view use window coordinates, so the container's window location
    // is added to x and y; the drop then lands at (x, y) inside the container.
    int[] at = new int[2];
    a.mainContainer.getLocationInWindow(at);
    // The started event comes first so listeners accept the drag before the drop; the local state
    // is what drop handlers read, a player model for players and an object type for menu objects.
    decor.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
        .setClipDescription(desc).setLocalState(state).build());
    boolean dropped = decor.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
        .setX(at[0] + x).setY(at[1] + y).setClipDescription(desc)
        .setClipData(new ClipData(label, new String[] {}, new ClipData.Item(""))).setLocalState(state).build());
    // The drop's return value becomes the ended event's result, reporting whether the drop was
    // accepted.
    decor.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED)
        .setClipDescription(desc).setLocalState(state).setResult(dropped).build());
    // Runs whatever the drag handlers posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void dragPlayerMovesItAndIsUndoable() throws Exception {
    MainActivity a = start();
    PlayerView p = a.teamAPlayers[0];
    drag(a, p, "CLIP_DATA_PLAYER", p.getPlayer(), 300, 200);
    // The view lands at (295, 195), 5 px less than the drop point on each axis, the same (5, 5) at
    // which the touch went down inside the view.
    assertEquals(295f, p.getX(), 0.01);
    assertEquals(195f, p.getY(), 0.01);
    // The model's x follows the view's.
    assertEquals(295f, p.getPlayer().getX(), 0.01);
    // One drag makes one undo entry.
    assertEquals(1, a.playController.undoHistory.undoStack.size());
  }

  /** The team A player drawn on top (the last of them among the board's children). */
  private static PlayerView topTeamAPlayer(MainActivity a) {
    // Later children are drawn over earlier ones, so the last team A player in child order is the
    // top one; null if none is among the children.
    PlayerView top = null;
    for (int i = 0; i < a.objectsContainer.getChildCount(); i++) {
      View child = a.objectsContainer.getChildAt(i);
      if (java.util.Arrays.asList(a.teamAPlayers).contains(child)) top = (PlayerView) child;
    }
    return top;
  }

  @Test
  public void reorderPutsTheTopStackedPlayerBelowTheOthers() throws Exception {
    MainActivity a = start();
    PlayerView top = topTeamAPlayer(a);
    // After reordering, a different player is on top and the former top sits at a lower child
    // index than the new top.
    a.findViewById(R.id.ivReorderPlayers).performClick();
    assertNotSame(top, topTeamAPlayer(a));
    assertTrue(a.objectsContainer.indexOfChild(top) < a.objectsContainer.indexOfChild(topTeamAPlayer(a)));
  }

  @Test
  public void dropExtraObjectFromMenuAddsItToTheBoard() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_board_objects).performClick();
    assertEquals(View.VISIBLE, a.extraObjectsMenu.getVisibility());
    int before = a.objectsContainer.getChildCount();
    // The blue cone's local state is its type, 1; the new view is appended, so it is the child at
    // the old count.
    drag(a, a.findViewById(R.id.extra_cone_blue), "CLIP_DATA_EXTRA_OBJECT", 1, 250, 150);
    assertEquals(before + 1, a.objectsContainer.getChildCount());
    View cone = a.objectsContainer.getChildAt(before);
    // The view's tag carries the type from the drag's local state.
    assertEquals(1, cone.getTag());
    // A drop at 250 gives x 245, the same 5 px offset as for players.
    assertEquals(245f, cone.getX(), 0.01);
    assertEquals(1, a.playController.boardState.objects.size());
  }

  @Test
  public void undoAndRedoAPlayerMove() throws Exception {
    MainActivity a = start();
    PlayerView p = a.teamAPlayers[0];
    float x = p.getX();
    drag(a, p, "CLIP_DATA_PLAYER", p.getPlayer(), 300, 200);
    // Undo puts both view and model back at the start x; redo moves the view to 295 again.
    a.findViewById(R.id.undoActionArrow).performClick();
    assertEquals(x, p.getX(), 0.01);
    assertEquals(x, p.getPlayer().getX(), 0.01);
    a.findViewById(R.id.redoActionArrow).performClick();
    assertEquals(295f, p.getX(), 0.01);
  }

  @Test
  public void resetAfterConfirmPutsPlayersBackAndClearsObjects() throws Exception {
    MainActivity a = start();
    PlayerView p = a.teamAPlayers[0];
    float x = p.getX();
    drag(a, p, "CLIP_DATA_PLAYER", p.getPlayer(), 300, 200);
    a.findViewById(R.id.iv_board_objects).performClick();
    drag(a, a.findViewById(R.id.extra_cone_blue), "CLIP_DATA_EXTRA_OBJECT", 1, 250, 150);
    a.findViewById(R.id.ivReset).performClick();
    // Reset asks first; its positive button confirms.
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // After reset the player is back at its start x, objects are gone and the undo history is
    // empty, so nothing is left to undo.
    assertEquals(x, p.getX(), 0.01);
    assertTrue(a.playController.boardState.objects.isEmpty());
    assertTrue(a.playController.undoHistory.undoStack.isEmpty());
  }

  @Test
  public void trashRemovesObjectsAndLines() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_board_objects).performClick();
    int before = a.objectsContainer.getChildCount();
    drag(a, a.findViewById(R.id.extra_cone_blue), "CLIP_DATA_EXTRA_OBJECT", 1, 250, 150);
    // A cone and a line give the trash one object of each kind; trash clears both from views and
    // model and empties the undo history.
    drawLine(a);
    a.findViewById(R.id.iv_trash).performClick();
    // The child count drops back to what it was before the cone was dropped.
    assertEquals(before, a.objectsContainer.getChildCount());
    assertTrue(a.boardView.finishedLines.isEmpty());
    assertTrue(a.playController.boardState.lines.isEmpty());
    assertTrue(a.playController.boardState.objects.isEmpty());
    assertTrue(a.playController.undoHistory.undoStack.isEmpty());
  }

  /** Picks the line tool and confirms the picker, then draws one stroke across the board. */
  private static void drawLine(MainActivity a) throws Exception {
    // The picker's choose button has to be pressed before touches on the board draw; a short idle
    // follows each step so the dialog shows and then closes.
    a.findViewById(R.id.iv_pencil).performClick();
    idle();
    DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("linePicker");
    picker.getDialog().findViewById(R.id.buttonChoose).performClick();
    idle();
    // The stroke goes down at (400, 150), moves through (450, 170) to (500, 200) and lifts there,
    // with event times 0 to 30 ms so it forms one gesture.
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 150, 0));
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 450, 170, 0));
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 200, 0));
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 500, 200, 0));
  }

  @Test
  public void drawALineWithThePickedTool() throws Exception {
    MainActivity a = start();
    drawLine(a);
    // Drawing mode stays on after the stroke.
    assertTrue(a.drawingMode);
    assertEquals(1, a.boardView.finishedLines.size());
    assertEquals(1, a.playController.boardState.lines.size());
    // Type 10 (the default) is a straight line: first and last point only.
    assertEquals(2, a.boardView.finishedLines.get(0).getLinePoints().size());
    // Undo removes the finished line from the board view; redo brings it back in both view and
    // model.
    a.findViewById(R.id.undoActionArrow).performClick();
    assertTrue(a.boardView.finishedLines.isEmpty());
    a.findViewById(R.id.redoActionArrow).performClick();
    assertEquals(1, a.boardView.finishedLines.size());
    assertEquals(1, a.playController.boardState.lines.size());
  }

  /**
   * Premium from holdSubscription lives in a static list that would survive into the next test, so
   * it is cleared after each one.
   */
  @After
  public void unpaid() {
    PlayBillingStandIn.ownedPurchases.clear();
  }

  @Test
  public void benchIsProOnlyAndFreeUsersGetThePaywall() throws Exception {
    MainActivity a = start();
    // For a free user the bench button opens the upgrade dialog and leaves the substitutes hidden.
    a.findViewById(R.id.ivSubstitutes).performClick();
    idle();
    assertEquals(View.GONE, a.teamASubstitutes.getVisibility());
    assertNotNull(a.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
  }

  @Test
  public void dragSubstituteFromBenchOntoFieldPlayerSwapsThem() throws Exception {
    // The bench needs premium, so the subscription is held before start.
    holdSubscription();
    MainActivity a = start();
    a.findViewById(R.id.ivSubstitutes).performClick();
    idle();
    assertEquals(View.VISIBLE, a.teamASubstitutes.getVisibility());
    PlayerView bench = a.getSubstituteView(0);
    PlayerOnBoard sub = bench.getPlayer();
    PlayerView field = topTeamAPlayer(a);
    PlayerOnBoard starter = field.getPlayer();
    // The drop point is the field player's centre in container coordinates, so it falls on that
    // player.
    drag(a, bench, "CLIP_DATA_PLAYER_SUBSTITUTE", sub, field.getX() + field.getWidth() / 2f,
        field.getY() + field.getHeight() / 2f);
    idle();
    // The swap exchanges players between the two views and between the team's players and
    // substitutes arrays; assertSame checks that the very same objects moved.
    assertSame(sub, field.getPlayer());
    assertSame(starter, bench.getPlayer());
    assertTrue(Arrays.asList(a.playController.boardState.firstTeam.players).contains(sub));
    assertTrue(Arrays.asList(a.playController.boardState.firstTeam.substitutes).contains(starter));
  }

  private static void doubleTap(View v) {
    // Two 50 ms taps, the second starting 100 ms after the first, fall within the platform's
    // double-tap timeout; times come from uptimeMillis so the events look current.
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, 10, 10, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void doubleTapPlayerEditsItsNameAndTheBoardShowsIt() throws Exception {
    MainActivity a = start();
    PlayerView p = topTeamAPlayer(a);
    doubleTap(p);
    idle();
    DialogFragment edit = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EditPlayer");
    // The form is reached through the name field's root view, where the save button is pressed.
    View form = edit.getDialog().findViewById(R.id.etNewPlayerName).getRootView();
    ((EditText) form.findViewById(R.id.etNewPlayerName)).setText("Renamed");
    form.findViewById(R.id.btnAddNewPlayer).performClick();
    idle();
    // The player is read back from the database by id, showing the rename reached storage as well
    // as the model and the name label.
    int playerId = p.getPlayer().getPlayerData().getId();
    Player stored = (Player) App.instance.getDatabaseHelper().getPlayerDao().queryForId(playerId);
    assertEquals("Renamed", stored.getName());
    assertEquals("Renamed", p.getPlayer().getName());
    assertEquals("Renamed", p.nameView.getText().toString());
  }

  /** Opens the objects menu and drops a blue cone (type 1) at (250, 150); returns its view. */
  private static View dropCone(MainActivity a) {
    // Clicks the menu button only when the menu is hidden; the new cone is the child at the old
    // count.
    if (a.extraObjectsMenu.getVisibility() != View.VISIBLE) a.findViewById(R.id.iv_board_objects).performClick();
    int before = a.objectsContainer.getChildCount();
    drag(a, a.findViewById(R.id.extra_cone_blue), "CLIP_DATA_EXTRA_OBJECT", 1, 250, 150);
    return a.objectsContainer.getChildAt(before);
  }

  /**
   * One down and up, then 500 ms of looper time, longer than the double-tap timeout, so the touch
   * is settled as a single tap.
   */
  private static void tap(View v) {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  @Test
  public void tappedObjectIsMovedRotatedCopiedAndDeletedFromItsPopup() throws Exception {
    MainActivity a = start();
    View cone = dropCone(a);
    BoardObject object = a.playController.boardState.getBoardObject(cone.getId());
    // A placed object is moved with its own label and its tag as local state; a drop at 400 puts
    // it at 395 in both view and model.
    drag(a, cone, "CLIP_DATA_EXTRA_OBJECT_MOVE", cone.getTag(), 400, 100);
    assertEquals(395f, cone.getX(), 0.01);
    assertEquals(395f, object.getX(), 0.01);
    tap(cone);
    // The tap opens the object's popup window.
    assertTrue(a.popupWindow.isShowing());
    View popup = a.popupWindow.getContentView();
    popup.findViewById(R.id.ivRotateRightBoardObject).performClick();
    // One rotate-right step turns the view 45 degrees and stores 45 in the model.
    assertEquals(45f, cone.getRotation(), 0.01);
    assertEquals(45, object.getRotation());
    // The size bar as the user drags it (progress 0 is the smallest size, scale 2).
    ReflectionHelpers.callInstanceMethod(ProgressBar.class, popup.findViewById(R.id.ivBoardObjectSeekBar),
        "setProgressInternal", ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true),
        ClassParameter.from(boolean.class, false));
    // setProgressInternal with fromUser true reaches the bar's listener as a user's drag would,
    // which setProgress would not; the final false skips animation. The view's scale then matches
    // BoardObject.scaleFactor(2).
    assertEquals(2, object.getScale());
    assertEquals(BoardObject.scaleFactor(2), cone.getScaleX(), 0.001);
    int children = a.objectsContainer.getChildCount();
    // Copy adds a second view and a second model object.
    popup.findViewById(R.id.ivCopyBoardObject).performClick();
    assertEquals(children + 1, a.objectsContainer.getChildCount());
    assertEquals(2, a.playController.boardState.objects.size());
    tap(cone);
    // Delete hides the view by alpha 0 and flags the model deleted rather than removing either,
    // and undo brings both back.
    popup.findViewById(R.id.ivDeleteBoardObject).performClick();
    assertEquals(0f, cone.getAlpha(), 0.01);
    assertTrue(object.deleted);
    a.findViewById(R.id.undoActionArrow).performClick();
    assertEquals(1f, cone.getAlpha(), 0.01);
    assertFalse(object.deleted);
  }

  /** Types the text into the shown note editor and accepts it. */
  private static void writeNote(MainActivity a, String text) throws Exception {
    // The editor's form is reached through its dialog's root view; radio button 1 picks text style
    // 1, which the note test reads back from the model.
    DialogFragment editor = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("addNoteFragment");
    View form = editor.getDialog().findViewById(R.id.saveNoteTextView).getRootView();
    ((EditText) form.findViewById(R.id.saveNoteTextView)).setText(text);
    form.findViewById(R.id.radioButtonNote1).performClick();
    form.findViewById(R.id.fabAcceptNewNote).performClick();
    idle();
  }

  @Test
  public void noteDroppedFromMenuIsWrittenThenEditedByDoubleTap() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_board_objects).performClick();
    int before = a.objectsContainer.getChildCount();
    // A dropped note opens the note editor; the text written there becomes the view added at the
    // old child count.
    drag(a, a.findViewById(R.id.extra_note), "CLIP_DATA_EXTRA_OBJECT", 99, 300, 120);
    idle();
    writeNote(a, "Press high");
    TextView note = (TextView) a.objectsContainer.getChildAt(before);
    assertEquals("Press high", note.getText().toString());
    BoardObject object = a.playController.boardState.getBoardObject(note.getId());
    assertEquals("Press high", object.getNote());
    assertEquals(1, object.getTextStyle());
    // A double tap on the note reopens the editor; after the edit, undo brings back the old text.
    doubleTap(note);
    idle();
    writeNote(a, "Drop deep");
    assertEquals("Drop deep", note.getText().toString());
    assertEquals("Drop deep", object.getNote());
    a.findViewById(R.id.undoActionArrow).performClick();
    assertEquals("Press high", note.getText().toString());
  }

  @Test
  public void shapeFromTheObjectsMenuIsDrawnOnTheBoardAndUndoable() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_board_objects).performClick();
    a.findViewById(R.id.addShapeBtn).performClick();
    idle();
    DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("addShapeFragment");
    View form = picker.requireView();
    // Four sides and red, then add: the board view holds one shape with 4 vertexes and the model
    // one shape.
    form.findViewById(R.id.shapeSides4).performClick();
    form.findViewById(R.id.colorRed).performClick();
    form.findViewById(R.id.shapeAddButton).performClick();
    idle();
    assertEquals(1, a.boardView.shapes.size());
    assertEquals(4, a.boardView.shapes.get(0).getShapeVertexes().size());
    assertEquals(1, a.playController.boardState.shapes.size());
    // Drag the square by its middle 50 px to the right, then undo the move.
    ShapeVertex corner = a.boardView.shapes.get(0).getShapeVertexes().get(0);
    // Vertexes 0 and 2 are opposite corners, so their midpoint is the square's middle; corners at
    // (100, 100) and (200, 200) would give (150, 150).
    ShapeVertex opposite = a.boardView.shapes.get(0).getShapeVertexes().get(2);
    float x = corner.getX();
    float cx = (corner.getX() + opposite.getX()) / 2;
    float cy = (corner.getY() + opposite.getY()) / 2;
    // The drag goes to the board container as a down at the middle, a move 50 px right and an up.
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cx + 50, cy, 0));
    a.mainContainer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx + 50, cy, 0));
    assertEquals(x + 50, corner.getX(), 0.01);
    // The first undo reverts the move; the second removes the shape from view and model.
    a.findViewById(R.id.undoActionArrow).performClick();
    assertEquals(x, corner.getX(), 0.01);
    a.findViewById(R.id.undoActionArrow).performClick();
    assertTrue(a.boardView.shapes.isEmpty());
    assertTrue(a.playController.boardState.shapes.isEmpty());
  }

  @Test
  public void doubleTapSnapshotPlayerEditsItOnTheBoard() throws Exception {
    MainActivity a = start();
    // A loaded board (a shared play, a saved board) puts its snapshot players on the board this way.
    SnapshotPlayer player = new SnapshotPlayer();
    player.setName("Guest");
    player.setNumber(4);
    player.setX(300);
    player.setY(100);
    // addSnapshotPlayers appends the new view last in the container, where the next line picks it
    // up.
    a.playController.addSnapshotPlayers(new ArrayList<>(List.of(player)));
    PlayerView2 view = (PlayerView2) a.objectsContainer.getChildAt(a.objectsContainer.getChildCount() - 1);
    assertEquals("Guest", view.nameView.getText().toString());
    doubleTap(view);
    idle();
    DialogFragment edit = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("editSnapshotPlayer");
    View form = edit.requireView();
    ((EditText) form.findViewById(R.id.etNewPlayerName)).setText("Trialist");
    ((EditText) form.findViewById(R.id.etPlayerNumber)).setText("");
    form.findViewById(R.id.btnAddNewPlayer).performClick();
    // A number is required: the form stays and nothing changes.
    assertEquals("Guest", player.getName());
    ((EditText) form.findViewById(R.id.etPlayerNumber)).setText("21");
    // With a number given, the edit reaches the model and both labels.
    form.findViewById(R.id.btnAddNewPlayer).performClick();
    idle();
    assertEquals("Trialist", player.getName());
    assertEquals(21, player.getNumber());
    assertEquals("Trialist", view.nameView.getText().toString());
    assertEquals("21", view.numberView.getText().toString());
  }

  /** Distance from v to the nearest multiple of step, shifted by offset. */
  private static float offGrid(float v, int offset, int step) {
    // Adding step before the second % folds a negative remainder into 0..step-1: with offset 0 and
    // step 10, v = 23 gives 3 and v = -3 gives -3 + 10 = 7; the result is the smaller of r and
    // step - r, 3 in both cases.
    float r = ((v - offset) % step + step) % step;
    return Math.min(r, step - r);
  }

  @Test
  public void withMagneticGridTheDroppedPlayerCentreSnapsToTheGrid() throws Exception {
    // The grid setting is stored before start so the activity reads it on start-up.
    CommonUtils.putToHawk(true, "PARAMETER_BOARD_MAGNETIC_GRID_ENABLED");
    MainActivity a = start();
    PlayerView p = a.teamAPlayers[0];
    // Without snapping, a drop at (303, 207) would put x at 298, 5 px less as in the other drags;
    // the first check shows snapping moved it.
    drag(a, p, "CLIP_DATA_PLAYER", p.getPlayer(), 303, 207);
    // Vertical grid lines are offset by half the board's width modulo the spacing, so one runs
    // through the middle, and horizontal ones start at 0; each centre must lie within 1 px of a
    // line.
    int step = a.boardView.gridSpacing;
    int offset = (a.boardView.getWidth() / 2) % step;
    assertTrue(Math.abs(p.getX() - 298) > 1);
    assertTrue(offGrid(p.getX() + p.getWidth() / 2f, offset, step) <= 1);
    assertTrue(offGrid(p.getY() + p.getHeight() / 2f, 0, step) <= 1);
    assertEquals(p.getX(), p.getPlayer().getX(), 1);
  }

  @Test
  public void freeUserTouchingALockedObjectGetsThePaywallNotTheObject() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_board_objects).performClick();
    idle();
    // The small yellow cone is one a free user may not take.
    View locked = a.findViewById(R.id.extra_small_cone_yellow);
    int[] at = new int[2];
    locked.getLocationInWindow(at);
    float x = at[0] + locked.getWidth() / 2f;
    float y = at[1] + locked.getHeight() / 2f;
    // The tap goes through the decor view at the cone's window centre, so full touch dispatch
    // decides what is hit.
    View decor = a.getWindow().getDecorView();
    long t = SystemClock.uptimeMillis();
    decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
    // The locked view does not become the pending view, and the upgrade dialog is offered.
    assertNotSame(locked, a.pendingView);
    assertNotNull(a.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));
  }

  @Test
  public void resetWithDontAskAgainTickedResetsAtOnceTheNextTime() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.ivReset).performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
    // Ticking the checkbox before confirming stores the choice.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    PlayerView p = a.teamAPlayers[0];
    float x = p.getX();
    drag(a, p, "CLIP_DATA_PLAYER", p.getPlayer(), 300, 200);
    a.findViewById(R.id.ivReset).performClick();
    // The second reset shows no new alert dialog, yet the player is back at its start x.
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(x, p.getX(), 0.01);
  }

  @Test
  public void freeUserPickingAProLineTypeIsRefused() throws Exception {
    MainActivity a = start();
    a.findViewById(R.id.iv_pencil).performClick();
    idle();
    DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("linePicker");
    // Line type 0 is a pro type: a free user gets the pro-only toast, the picker stays open and
    // drawing mode stays off.
    picker.getDialog().findViewById(R.id.lineType0).performClick();
    idle();
    assertEquals(a.getString(R.string.pro_only_function), ShadowToast.getTextOfLatestToast());
    assertTrue(picker.getDialog().isShowing());
    assertFalse(a.drawingMode);
  }
}
