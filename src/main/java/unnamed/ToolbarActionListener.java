/*
 * Routes every board-editor toolbar click through one listener whose fixed action code, set at
 * construction, picks a branch that drives MainActivity and its BoardAnimationController. The
 * branches share state through that controller: its AnimationFrameState (frame list, current frame
 * index, objects, lines, shapes, snapshot players), its undo and redo stacks, its Handler and
 * running animators, and the pendingDrawFlag that tells a pause apart from a stop. The video
 * branches depend on each other in sequence: adding frames fills the frame list, play either
 * starts again from frame 0 or resumes paused animators, pause sets the flag that play reads, and
 * stop cancels pending work and empties the frame list. Undo and redo each pop one recorded
 * action, apply its old or new values to both the view and the model, and push it onto the
 * opposite stack. The other codes open menus, dialogs or fragments, or hand off to activity
 * methods.
 */
package unnamed;

import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.BoardView;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

/**
 * Holds nothing but the action code and the host activity. Every branch reads and writes shared
 * state through the activity and its playController, so several listeners built with different
 * codes all act on the same board.
 */
public final class ToolbarActionListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Codes 0 through 28 have their own cases, and any other
     * value, negative ones included, falls through to the default branch, which deletes the
     * selected object.
     */
    public final int action;
    public final MainActivity activity;

    public ToolbarActionListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Runs as a click callback on the UI thread. Every branch touches views directly, which
     * Android allows only on that thread.
     */
    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                // Stop the video and return to frame editing
                activity.setHintsEnabled(false);
                activity.skipHints = false;
                BoardAnimationController controller = activity.playController;
                AnimationFrameState frameState = controller.boardState;
                // Clearing the flag makes the next play click take the fresh-start path from frame
                // 0 instead of resuming paused animators.
                controller.pendingDrawFlag = false;
                // Play-save treats a positive savedBoardId as an existing board to reopen. Zeroing
                // it makes the next animation save create a new board.
                controller.savedBoardId = 0;
                // Drops every pending runnable on the controller's handler, including the
                // AnimationRunnable steps queued by play, so no frame step fires after the stop.
                controller.handler.removeCallbacksAndMessages(null);
                ArrayList animators = controller.animators;
                int size = animators.size();
                for (int i = 0; i < size; i++) {
                    // Listeners are removed before end(), because end() delivers the end callback.
                    // Keeping them would let a finished move trigger follow-up animation work. The
                    // list is raw, so an element that is not an ObjectAnimator would throw here.
                    Animator animator = (ObjectAnimator) animators.get(i);
                    animator.removeAllListeners();
                    animator.end();
                    animator.cancel();
                }
                animators.clear();
                // An index of -1 means no frame is selected. Frame deletion and the seek bar
                // update below follow the same convention.
                frameState.currentFrameIndex = -1;
                ArrayList frames = frameState.frames;
                frames.clear();
                // With the list just cleared, this passes a size of 0 and an index of -1, so the
                // seek bar shows an empty timeline.
                controller.activity.updateFrameSeekBar(frames.size(), frameState.currentFrameIndex);
                MainActivity host = controller.activity;
                host.frameEditPanel.setVisibility(View.VISIBLE);
                host.playbackPanel.setVisibility(View.INVISIBLE);
                host.stopVideoButton.setVisibility(View.INVISIBLE);
                host.startVideoButton.setVisibility(View.VISIBLE);
                controller.activity.setPlaying(false);
                controller.activity.setPlaying(false);
                // Runs after the panels switch back, so the frame editor opens on an empty board.
                controller.clearBoard();
                break;
            }
            case 1: {
                BoardAnimationController controller = activity.playController;
                // Free users get updateProStatus instead of the export dialog. Only premium users
                // reach the name prompt.
                boolean premium = controller.loadingState.isPremium();
                MainActivity host = controller.activity;
                if (!premium) {
                    host.updateProStatus();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(host);
                    EditText nameInput = new EditText(host);
                    // Adds 50 pixels of horizontal padding on each side and keeps the default top
                    // and bottom padding, so the input does not touch the dialog edges.
                    nameInput.setPadding(50, nameInput.getPaddingTop(), 50, nameInput.getPaddingBottom());
                    nameInput.setHint(R.string.animation_name_export);
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE. Both button
                    // listeners receive this manager so they can deal with the soft keyboard when
                    // the dialog closes.
                    InputMethodManager inputManager = (InputMethodManager) host.getSystemService("input_method");
                    builder.setMessage(R.string.export_record_title);
                    builder.setView(nameInput);
                    // The dialog cannot be cancelled, so back presses and outside taps do nothing.
                    // It closes only through the OK or Cancel listeners.
                    builder.setCancelable(false);
                    builder.setPositiveButton(host.getString(android.R.string.ok),
                            new InputDialogClickListener(1, inputManager, nameInput));
                    builder.setNegativeButton(host.getString(android.R.string.cancel),
                            new HideKeyboardClickListener(inputManager, 4));
                    // show() both builds and displays the dialog and returns it. The focus
                    // listener below needs that instance.
                    AlertDialog dialog = builder.show();
                    // The listener is attached only after show() returns its dialog. Focus is
                    // requested last so the resulting focus change reaches the listener.
                    nameInput.setOnFocusChangeListener(new DialogFocusChangeListener(dialog, 2));
                    nameInput.requestFocus();
                }
                break;
            }
            case 2: {
                BoardAnimationController controller = activity.playController;
                AppPreferences preferences = controller.loadingState;
                // A positive id means the animation was already saved, so the save fragment
                // reopens for that board. This check comes first, so saving an existing board
                // again skips both the frame count check and the free-user limit.
                if (controller.savedBoardId > 0) {
                    controller.activity.hideSubstitutes();
                    controller.activity.exitDrawingMode();
                    controller.activity.hideExtraObjectsMenu();
                    controller.activity.openSaveBoardFragment(controller.savedBoardId, true);
                } else if (controller.boardState.frames.size() < 2) {
                    String title = App.instance.getResources().getString(R.string.anim_save_no_frames_alert_title);
                    String message = App.instance.getResources().getString(R.string.anim_save_no_frames_alert_msg);
                    controller.activity.showAlert(title, 1, message);
                } else if (!preferences.isPremium() && preferences.sharedPreferences.getInt("saved_boards_count", 0) >= 5) {
                    controller.activity.showPremiumLimitDialog();
                } else {
                    controller.activity.hideSubstitutes();
                    controller.activity.exitDrawingMode();
                    controller.activity.hideExtraObjectsMenu();
                    // The id 0 asks for a new board. The true flag separates this animation save
                    // from the plain board saves further down, which pass false.
                    controller.activity.openSaveBoardFragment(0, true);
                }
                break;
            }
            case 3: {
                // Pause playback
                BoardAnimationController controller = activity.playController;
                // Marks the controller as paused so the next play action resumes instead of
                // restarting. The play button is shown again but stays disabled and dimmed until the
                // running moves are held (FrameStartAction, AnimationRunnable).
                controller.pendingDrawFlag = true;
                MainActivity host = controller.activity;
                // GONE removes the pause button from the layout, so the play button can take its
                // place.
                host.pauseVideoButton.setVisibility(View.GONE);
                host.playVideoButton.setVisibility(View.VISIBLE);
                host.playVideoButton.setEnabled(false);
                host.playVideoButton.setColorFilter(host.getResources().getColor(R.color.disabled_shadow));
                break;
            }
            case 4: {
                BoardAnimationController controller = activity.playController;
                AnimationFrameState frameState = controller.boardState;
                MainActivity host = controller.activity;
                // A frame is only added when something on the board differs from the starting layout
                boolean changed = false;
                // A player counts as moved when either coordinate differs from
                // firstTeamPositionText's by more than 1e-06. For example, an x of 120.0 against
                // 120.0 is unchanged, while 120.5 is changed. Substitutes are never checked.
                for (PlayerView playerView : host.teamAPlayers) {
                    if (!playerView.getPlayer().isSubstitute()
                            && (Math.abs(playerView.getX() - host.firstTeamPositionText.getX()) > 1e-06
                                    || Math.abs(playerView.getY() - host.firstTeamPositionText.getY()) > 1e-06)) {
                        changed = true;
                        break;
                    }
                }
                // Team B is scanned only when team A showed no change, because one moved player is
                // enough.
                if (!changed) {
                    for (PlayerView playerView : host.teamBPlayers) {
                        if (!playerView.getPlayer().isSubstitute()
                                && (Math.abs(playerView.getX() - host.secondTeamPositionText.getX()) > 1e-06
                                        || Math.abs(playerView.getY() - host.secondTeamPositionText.getY()) > 1e-06)) {
                            changed = true;
                            break;
                        }
                    }
                }
                // Shapes and snapshot players do not count here. A board with only those, and no
                // moved player, object or line, gets the alert. The return leaves the frame list,
                // hints and undo history untouched.
                if (!changed && frameState.objects.isEmpty() && frameState.lines.isEmpty()) {
                    String title = App.instance.getResources().getString(R.string.anim_no_objects_alert_title);
                    String message = App.instance.getResources().getString(R.string.anim_no_objects_alert_msg);
                    controller.activity.showAlert(title, 2, message);
                    return;
                }

                ArrayList frames = frameState.frames;
                // The hint depends on the frame count before this frame is added: 0 gives hint 2,
                // 1 gives hint 3, and 2 or more gives hint 5. The three conditions exclude each
                // other, so exactly one hint is shown.
                if (frames.isEmpty()) {
                    controller.activity.showFrameHint(2);
                }
                if (frames.size() == 1) {
                    controller.activity.showFrameHint(3);
                }
                if (frames.size() >= 2) {
                    controller.activity.showFrameHint(5);
                }

                ArrayList<VideoFrameObject> objectsToSave = new ArrayList<>();
                // Deleted objects stay in the map so undo can clear their flag, but they are left
                // out of the saved frame.
                for (BoardObject object : (Collection<BoardObject>) frameState.objects.values()) {
                    if (object.deleted) {
                        continue;
                    }
                    objectsToSave.add(new VideoFrameObject(object));
                }

                ArrayList<VideoFramePlayer> playersToSave = new ArrayList<>();
                // Team A's players go into the list before team B's, so the frame's player list
                // follows that order.
                for (PlayerOnBoard player : (PlayerOnBoard[]) frameState.firstTeam.players) {
                    playersToSave.add(new VideoFramePlayer(player));
                }
                for (PlayerOnBoard player : (PlayerOnBoard[]) frameState.secondTeam.players) {
                    playersToSave.add(new VideoFramePlayer(player));
                }

                ArrayList<VideoFrameSnapshotPlayer> snapshotPlayersToSave = new ArrayList<>();
                for (SnapshotPlayer player : (Collection<SnapshotPlayer>) frameState.snapshotPlayers.values()) {
                    snapshotPlayersToSave.add(new VideoFrameSnapshotPlayer(player));
                }

                // Players, snapshot players and objects are passed as newly built frame wrappers.
                // Lines and shapes are passed as the state's own collections.
                frameState.addFrame(playersToSave, snapshotPlayersToSave, objectsToSave, frameState.lines, frameState.shapes);
                // The size is read after addFrame, so the seek bar includes the frame just added.
                controller.activity.updateFrameSeekBar(frames.size(), frameState.currentFrameIndex);
                String message = App.instance.getResources().getString(R.string.frame_added);
                Toast.makeText(controller.activity, message, Toast.LENGTH_SHORT).show();
                controller.activity.hideExtraObjectsMenu();
                // Edits made before this frame are dropped from undo, so undo cannot reach back
                // past a saved frame.
                controller.undoHistory.clear();
                controller.updateUndoButton();
                break;
            }
            case 5: {
                // Delete the current frame
                BoardAnimationController controller = activity.playController;
                AnimationFrameState frameState = controller.boardState;
                ArrayList frames = frameState.frames;
                // With no frames there is nothing to remove, so only the index is reset.
                if (frames.isEmpty()) {
                    frameState.currentFrameIndex = -1;
                } else {
                    int index = frameState.currentFrameIndex;
                    // An out-of-range index, such as -1 after a stop, is moved to the last frame,
                    // so a delete with nothing selected removes the final frame.
                    if (index < 0 || index >= frames.size()) {
                        frameState.currentFrameIndex = frames.size() - 1;
                    }
                    // currentFrameIndex is an int, so this removes by position. For example, with
                    // three frames and index 1, the middle frame goes and index 1 then points at
                    // what was frame 2.
                    frames.remove(frameState.currentFrameIndex);
                    if (frames.isEmpty()) {
                        frameState.currentFrameIndex = -1;
                    } else if (frameState.currentFrameIndex >= frames.size()) {
                        frameState.currentFrameIndex = frames.size() - 1;
                    }
                }

                ArrayList remainingFrames = frameState.frames;
                int index = frameState.currentFrameIndex;
                controller.activity.updateFrameSeekBar(remainingFrames.size(), index);
                // If a valid frame remains it is shown. Otherwise the board is cleared, matching
                // the -1 index.
                if (index >= 0 && index < remainingFrames.size()) {
                    controller.setVideoFrame(index);
                } else {
                    controller.clearBoard();
                }
                break;
            }
            case 6: {
                // Play or resume the video
                BoardAnimationController controller = activity.playController;
                Handler handler = controller.handler;
                AnimationFrameState frameState = controller.boardState;
                ArrayList frames = frameState.frames;
                if (frames != null && !frames.isEmpty()) {
                    // A true flag means play was paused, so the running moves are resumed instead
                    // of starting over.
                    if (controller.pendingDrawFlag) {
                        controller.pendingDrawFlag = false;
                        controller.activity.setPlaying(true);
                        ArrayList animators = controller.animators;
                        int size = animators.size();
                        for (int i = 0; i < size; i++) {
                            ObjectAnimator animator = (ObjectAnimator) animators.get(i);
                            // Null entries and animators whose target is gone are skipped. Of the
                            // rest, only the ones actually paused are resumed.
                            if (animator == null) {
                                continue;
                            }
                            if (animator.getTarget() == null) {
                                Log.d("VIDEO_ANIMATION", "Skipping animator with missing target");
                                continue;
                            }
                            if (animator.isPaused()) {
                                animator.resume();
                            }
                        }

                        // Clamps the next frame to the range 0 to size-1 before stepping. With
                        // three frames, a stored 5 becomes 2 and -1 becomes 0.
                        controller.pendingDrawIndex = Math.max(0, Math.min(controller.pendingDrawIndex, frames.size() - 1));
                        // The resume step is posted with no delay, unlike the fresh start below,
                        // which waits one second.
                        handler.post(new AnimationRunnable(controller, 0));
                    } else {
                        // Any leftover animators are cancelled before the board is rebuilt from
                        // frame 0.
                        controller.cancelAnimations();
                        ArrayList currentFrames = frameState.frames;
                        if (currentFrames != null && !currentFrames.isEmpty()) {
                            VideoFrameData firstFrame = (VideoFrameData) currentFrames.get(0);
                            controller.pendingDrawIndex = 0;
                            frameState.currentFrameIndex = 0;
                            // The counter is one-based, so with four frames it shows position 1 of
                            // 4 while the internal index is 0.
                            controller.activity.setFrameCounterText(currentFrames.size(), 1);
                            frameState.resetPlayback();
                            controller.activity.clearShapes();
                            ArrayList shapes = firstFrame.shapes;
                            ArrayList snapshotPlayers = firstFrame.snapshotPlayers;
                            ArrayList objects = firstFrame.objects;
                            ArrayList lines = firstFrame.lines;
                            // Each present list of frame 0 goes both into the model and onto the
                            // views. A null list is skipped and leaves that part of the board
                            // empty after the clears.
                            if (shapes != null) {
                                frameState.shapes.addAll(shapes);
                                controller.addShapes(firstFrame.shapes);
                            }

                            // Objects are reset before the lines are added and the frame's objects
                            // applied, so nothing from the previous board stays in the model.
                            frameState.resetFrameObjects();
                            controller.activity.clearDrawings();
                            if (lines != null) {
                                frameState.lines.addAll(lines);
                                controller.addLines(lines);
                            }

                            // The model takes its values from the frame lists, while the views
                            // are built from the frame's own lists.
                            frameState.setObjects(objects);
                            // Frame players are applied last, after shapes, lines, objects and
                            // snapshot players are in place.
                            controller.applyFrameObjects(objects);
                            frameState.setSnapshotPlayers(snapshotPlayers);
                            controller.applySnapshotPlayers(snapshotPlayers);
                            controller.applyFramePlayers(firstFrame.players);
                            controller.activity.setPlaying(true);
                            MainActivity host = controller.activity;
                            // The listener is detached while progress is set to 0, so this
                            // programmatic change is not handled as a user seek. It is then
                            // attached again.
                            host.frameSeekBar.setOnSeekBarChangeListener(null);
                            host.frameSeekBar.setProgress(0);
                            host.frameSeekBar.setOnSeekBarChangeListener(host.seekListener);
                            // The first animation step runs one second later, so frame 0 is
                            // visible before anything moves.
                            handler.postDelayed(new AnimationRunnable(controller, 1), 1000L);
                        } else {
                            controller.activity.setPlaying(false);
                            controller.resetTouchState();
                        }
                    }
                } else {
                    // With no frames, both the pause state and the frame index are reset, so the
                    // next attempt does not resume stale animators.
                    Log.w("VIDEO_ANIMATION", "Cannot play video: no frames");
                    controller.pendingDrawFlag = false;
                    controller.pendingDrawIndex = 0;
                    controller.cancelAnimations();
                    controller.activity.setPlaying(false);
                    controller.activity.updateFrameSeekBar(0, -1);
                    controller.resetTouchState();
                }
                break;
            }
            case 7: {
                // Tool 1 is selected before the load menu opens.
                activity.selectToolButton(1);
                PopupMenu builder = new PopupMenu(activity, activity.loadButton);
                Menu menu = builder.getMenu();
                // Menu ids differ from display order: playbook has id 0, formations id 2 and
                // training sessions id 1, shown in that order. The callback receives the id, not
                // the position.
                menu.add(0, 0, 0, R.string.training_playbook).setIcon(R.drawable.ic_playbook);
                menu.add(0, 2, 1, R.string.formations_title).setIcon(R.drawable.ic_formations);
                menu.add(0, 1, 2, R.string.training_sessions).setIcon(R.drawable.ic_training_sessions);
                builder.setForceShowIcon(true);
                // Mode 3 of MainActivityCallbacks handles this menu's item ids.
                builder.setOnMenuItemClickListener(new MainActivityCallbacks(activity, 3));
                builder.show();
                break;
            }
            case 8: {
                BoardAnimationController controller = activity.playController;
                boolean substitutesShown = activity.teamASubstitutes.isShown();
                TeamContext teamLayout = controller.teamLayout;
                boolean premium = controller.loadingState.isPremium();
                MainActivity host = controller.activity;
                // Free users only get updateProStatus. Premium users toggle the substitute panel,
                // hiding it if shown and otherwise filling it from both teams.
                if (!premium) {
                    host.updateProStatus();
                } else if (substitutesShown) {
                    host.hideSubstitutes();
                } else {
                    host.exitDrawingMode();
                    controller.activity.hideExtraObjectsMenu();
                    AnimationFrameState frameState = controller.boardState;
                    TeamSet teamA = frameState.firstTeam;
                    // The substitute panel is filled only when both teams exist. If either is
                    // null, drawing mode and the extra menu are still closed, but nothing is
                    // shown.
                    if (teamA != null) {
                        TeamSet teamB = frameState.secondTeam;
                        if (teamB != null) {
                            // Both teams' substitute arrays are passed together with team A's and
                            // team B's shape and color, the player style and the size taken from
                            // the controller's teamLayout.
                            controller.activity.setSubstitutePlayers((PlayerOnBoard[]) teamA.substitutes,
                                    (PlayerOnBoard[]) teamB.substitutes, teamLayout.getFirstTeamShape(), teamLayout.getSecondTeamShape(),
                                    teamLayout.getFirstTeamColor(), teamLayout.getSecondTeamColor(), teamLayout.getPlayerStyle(),
                                    teamLayout.getPlayerSize());
                        }
                    }
                }
                // Posted whichever branch ran, free users included. new Handler() binds to the
                // looper of the current thread, which is the UI thread during a click.
                new Handler().postDelayed(new MainActivityAction(activity, 0), 800L);
                break;
            }
            case 9:
                // Team A is handled before team B, each against its own position view.
                activity.bringPlayerToFront(activity.teamAPlayers, activity.firstTeamPositionText);
                activity.bringPlayerToFront(activity.teamBPlayers, activity.secondTeamPositionText);
                break;
            case 10: {
                PopupMenu popupMenu = new PopupMenu(activity, activity.objectButtonContainer);
                Menu menu = popupMenu.getMenu();
                // Ids 0 and 1 identify settings and messenger to the mode-4 callback.
                menu.add(0, 0, 0, activity.getString(R.string.settings)).setIcon(R.drawable.ic_settings);
                menu.add(0, 1, 1, activity.getString(R.string.messanger_title)).setIcon(R.drawable.ic_messenger);
                popupMenu.setForceShowIcon(true);
                popupMenu.setOnMenuItemClickListener(new MainActivityCallbacks(activity, 4));
                popupMenu.show();
                break;
            }
            case 11: {
                // A stored value of 0 means the user has not opted out, so a confirmation dialog
                // with a checkbox appears. Any other value resets at once.
                if (activity.preferences.getInt("don_not_show_reset_alert") == 0) {
                    // The checkbox layout is inflated without a parent because the dialog becomes
                    // its parent through setView.
                    View checkboxView = activity.getLayoutInflater().inflate(R.layout.checkbox, null, false);
                    ((CheckBox) checkboxView.findViewById(R.id.checkbox))
                            .setOnCheckedChangeListener(new CheckboxListener(activity, 1));
                    // The dialog cannot be cancelled, so the reset happens only through the Yes
                    // listener.
                    new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.tipReset)).setView(checkboxView)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(android.R.string.yes), new ResetConfirmListener(activity, 1))
                            .setNegativeButton(activity.getString(android.R.string.no), new CancelClickListener(2))
                            .create().show();
                } else {
                    // Both the board view and the activity flag leave drawing mode, so they stay
                    // in step before the board is cleared.
                    activity.boardView.setDrawingMode(false);
                    activity.drawingMode = false;
                    activity.selectToolButton(1);
                    activity.playController.clearBoard();
                    // A ball is placed only after clearBoard, so the reset board keeps the default
                    // ball.
                    activity.placeDefaultBall();
                    activity.maybeShowInterstitialAd();
                }
                break;
            }
            case 12: {
                BoardAnimationController controller = activity.playController;
                // The undo history is cleared along with the objects and drawings, so no recorded
                // action is replayed against anything this branch removes.
                controller.boardState.resetFrameObjects();
                controller.undoHistory.clear();
                controller.updateUndoButton();
                controller.activity.clearDrawings();
                controller.activity.removeBoardObjects();
                controller.activity.removeSnapshotViews();
                break;
            }
            case 13:
                // Codes 13 and 14 do the same thing, toggling the extra objects menu.
                activity.toggleExtraObjectsMenu();
                break;
            case 14:
                activity.toggleExtraObjectsMenu();
                break;
            case 15:
                // A new ShareBoardEvent is passed straight to the activity's handler.
                activity.onShareBoardEventReceived(new ShareBoardEvent());
                break;
            case 16: {
                // Undo
                BoardAnimationController controller = activity.playController;
                // When the undo stack is empty nothing is applied or moved to redo, but the
                // interstitial check still runs.
                UndoHistory history = controller.undoHistory;
                Stack undoStack = history.undoStack;
                if (!undoStack.isEmpty()) {
                    AnimationFrameState frameState = controller.boardState;
                    UndoAction undoAction = (UndoAction) undoStack.pop();
                    int type = undoAction.type;
                    // The last line is removed from both the model stack and the view's finished
                    // lines. This relies on the two lists growing in the same order. The view
                    // redraws only when it actually lost a line.
                    if (type == 4) {
                        Stack lines = frameState.lines;
                        if (!lines.isEmpty()) {
                            lines.pop();
                        }
                        BoardView boardView = controller.activity.boardView;
                        ArrayList finishedLines = boardView.finishedLines;
                        if (!finishedLines.isEmpty()) {
                            finishedLines.remove(finishedLines.size() - 1);
                            boardView.invalidate();
                        }
                    } else if (type == 3) {
                        // A move is restored in both places: the view gets oldX and oldY, and the
                        // model gets the same coordinates in x, y, id order.
                        IntCounters moveAction = (IntCounters) undoAction;
                        int objectId = moveAction.objectId;
                        int oldX = moveAction.oldX;
                        int oldY = moveAction.oldY;
                        View objectView = controller.activity.objectsContainer.findViewById(objectId);
                        if (objectView != null) {
                            objectView.setX(oldX);
                            objectView.setY(oldY);
                        }
                        frameState.setObjectPosition(moveAction.oldX, moveAction.oldY, objectId);
                    } else if (type == 5) {
                        ResizeUndoAction resizeAction = (ResizeUndoAction) undoAction;
                        int objectId = resizeAction.objectId;
                        // Moves of team players go through moveTeamPlayer with the recorded old
                        // coordinates instead of a direct view lookup.
                        controller.activity.moveTeamPlayer(resizeAction.oldX, resizeAction.oldY, objectId);
                    } else if (type == 1) {
                        // Undoing an add hides the view with alpha 0 instead of removing it, so
                        // redo can make the same view visible again.
                        int objectId = ((SizedSlot) undoAction).objectId;
                        View objectView = controller.activity.objectsContainer.findViewById(objectId);
                        if (objectView != null) {
                            objectView.setAlpha(0.0F);
                        }
                        frameState.removeObject(objectId);
                    } else if (type == 2) {
                        // Undoing a delete clears the deleted flag on the entry still kept in the
                        // map and makes its view visible. Its position and other fields need no
                        // restore.
                        DeleteObjectUndoAction deleteAction = (DeleteObjectUndoAction) undoAction;
                        View objectView = controller.activity.objectsContainer.findViewById(deleteAction.objectId);
                        if (objectView != null) {
                            objectView.setAlpha(1.0F);
                        }
                        BoardObject object = (BoardObject) frameState.objects.get(deleteAction.objectId);
                        if (object != null) {
                            object.setDeleted(false);
                        }
                    } else if (type == 6) {
                        // The view and the model both get the recorded old rotation.
                        RotateUndoAction rotateAction = (RotateUndoAction) undoAction;
                        View objectView = controller.activity.objectsContainer.findViewById(rotateAction.objectId);
                        if (objectView != null) {
                            objectView.setRotation(rotateAction.oldRotation);
                        }
                        frameState.setObjectRotation(rotateAction.objectId, rotateAction.oldRotation);
                    } else if (type == 7) {
                        PlayerPositionUndoAction scaleAction = (PlayerPositionUndoAction) undoAction;
                        // The scale is set on the view through the activity and then on the model,
                        // both to the old value.
                        controller.activity.setObjectScale(scaleAction.objectId, scaleAction.oldValue);
                        frameState.setObjectScale(scaleAction.objectId, scaleAction.oldValue);
                    } else if (type == 8) {
                        // Restore the previous text and keep the current one for redo
                        TextEditUndoAction textAction = (TextEditUndoAction) undoAction;
                        // The current text, size and style are read before the old ones are
                        // applied. After the swap, the action holds what it just replaced, so the
                        // same swap used by redo toggles between the two versions.
                        BoardObject object = frameState.getBoardObject(textAction.objectId);
                        String note = object.getNote();
                        int textSize = object.getTextSize();
                        int textStyle = object.getTextStyle();
                        controller.activity.setTextViewStyle(textAction.objectId, textAction.textStyle, textAction.textSize,
                                textAction.note);
                        frameState.updateObjectText(textAction.textStyle, textAction.textSize, textAction.objectId,
                                textAction.note);
                        textAction.note = note;
                        textAction.textSize = textSize;
                        textAction.textStyle = textStyle;
                    } else if (type == 9) {
                        // Undoing a shape add removes that shape from both the views and the
                        // model's shape list.
                        ShapeAddUndoAction shapeAddAction = (ShapeAddUndoAction) undoAction;
                        controller.activity.removeShape(shapeAddAction.shape);
                        Shape shape = shapeAddAction.shape;
                        frameState.shapes.remove(shape);
                    } else if (type == 10) {
                        // This undoes the removal of a shape, adding the recorded shape back to
                        // both the views and the model.
                        ShapeSlot shapeSlot = (ShapeSlot) undoAction;
                        controller.activity.addShape(shapeSlot.shape);
                        Shape shape = shapeSlot.shape;
                        frameState.shapes.add(shape);
                    } else if (type == 11) {
                        MoveShapeAction moveAction = (MoveShapeAction) undoAction;
                        // Undo shifts the shape by +dx and +dy, while redo shifts it by -dx and
                        // -dy. For dx 10, undo moves it 10 right and redo moves it back 10 left.
                        frameState.moveShape(moveAction.shape, moveAction.dx, moveAction.dy);
                        controller.activity.invalidateShape(moveAction.shape);
                    } else if (type == 13) {
                        // Snapshot players are restored by hand in the view and in the model
                        // entry. A player missing from the map only has its view moved.
                        SnapshotPlayerMoveUndoAction moveAction = (SnapshotPlayerMoveUndoAction) undoAction;
                        int playerId = moveAction.objectId;
                        View playerView = controller.activity.objectsContainer.findViewById(playerId);
                        if (playerView != null) {
                            playerView.setX(moveAction.oldX);
                            playerView.setY(moveAction.oldY);
                        }
                        SnapshotPlayer player = (SnapshotPlayer) frameState.snapshotPlayers.get(playerId);
                        if (player != null) {
                            player.setX(moveAction.oldX);
                            player.setY(moveAction.oldY);
                        }
                    } else if (type == 12) {
                        // Restoring a deleted snapshot player clears its flag and makes its view
                        // visible, as undo does for objects.
                        SnapshotPlayerDeleteUndoAction deleteAction = (SnapshotPlayerDeleteUndoAction) undoAction;
                        View playerView = controller.activity.objectsContainer.findViewById(deleteAction.playerId);
                        if (playerView != null) {
                            playerView.setAlpha(1.0F);
                        }
                        SnapshotPlayer player = (SnapshotPlayer) frameState.snapshotPlayers.get(deleteAction.playerId);
                        if (player != null) {
                            player.setDeleted(false);
                        }
                    }
                    // The action is pushed onto redo even when its type matched no branch, so it
                    // can still be redone.
                    history.redoStack.push(undoAction);
                    controller.updateUndoButton();
                }
                // Runs whether or not anything was undone.
                activity.maybeShowInterstitialAd();
                break;
            }
            case 17: {
                // Redo
                BoardAnimationController controller = activity.playController;
                // Mirrors undo: pops from redo, applies the action's new values, then pushes it
                // back onto undo.
                UndoHistory history = controller.undoHistory;
                Stack redoStack = history.redoStack;
                if (!redoStack.isEmpty()) {
                    AnimationFrameState frameState = controller.boardState;
                    UndoAction lastAction = (UndoAction) redoStack.pop();
                    int type = lastAction.type;
                    if (type == 4) {
                        // Redoing a line adds the recorded line to the view and pushes it onto the
                        // model's line stack.
                        AddLineAction lineAction = (AddLineAction) lastAction;
                        controller.activity.addLine(lineAction.line);
                        Line line = lineAction.line;
                        frameState.lines.add(line);
                    } else if (type == 3) {
                        // A redone move applies newX and newY to both the view and the model.
                        IntCounters moveAction = (IntCounters) lastAction;
                        int objectId = moveAction.objectId;
                        int newX = moveAction.newX;
                        int newY = moveAction.newY;
                        View objectView = controller.activity.objectsContainer.findViewById(objectId);
                        if (objectView != null) {
                            objectView.setX(newX);
                            objectView.setY(newY);
                        }
                        frameState.setObjectPosition(moveAction.newX, moveAction.newY, objectId);
                    } else if (type == 5) {
                        ResizeUndoAction resizeAction = (ResizeUndoAction) lastAction;
                        int objectId = resizeAction.objectId;
                        // A team player move is redone through moveTeamPlayer with the recorded
                        // new coordinates.
                        controller.activity.moveTeamPlayer(resizeAction.newX, resizeAction.newY, objectId);
                    } else if (type == 1) {
                        // Redoing an add makes the view visible and puts a fresh BoardObject,
                        // built from the recorded x, y and type, under the id. Any entry already
                        // held for that id is replaced.
                        SizedSlot addAction = (SizedSlot) lastAction;
                        View objectView = controller.activity.objectsContainer.findViewById(addAction.objectId);
                        if (objectView != null) {
                            objectView.setAlpha(1.0F);
                        }
                        frameState.objects.put(addAction.objectId,
                                new BoardObject(addAction.x, addAction.y, addAction.objectType));
                    } else if (type == 2) {
                        // Redoing a delete hides the view and hands the id to removeObject, as the
                        // default delete branch does.
                        int objectId = ((DeleteObjectUndoAction) lastAction).objectId;
                        View objectView = controller.activity.objectsContainer.findViewById(objectId);
                        if (objectView != null) {
                            objectView.setAlpha(0.0F);
                        }
                        frameState.removeObject(objectId);
                    } else if (type == 6) {
                        // The view and the model both get the recorded new rotation.
                        RotateUndoAction rotateAction = (RotateUndoAction) lastAction;
                        View objectView = controller.activity.objectsContainer.findViewById(rotateAction.objectId);
                        if (objectView != null) {
                            objectView.setRotation(rotateAction.newRotation);
                        }
                        frameState.setObjectRotation(rotateAction.objectId, rotateAction.newRotation);
                    } else if (type == 7) {
                        PlayerPositionUndoAction scaleAction = (PlayerPositionUndoAction) lastAction;
                        // The view and the model both get the recorded new scale.
                        controller.activity.setObjectScale(scaleAction.objectId, scaleAction.newValue);
                        frameState.setObjectScale(scaleAction.objectId, scaleAction.newValue);
                    } else if (type == 8) {
                        // Same swap as in undo. The current text is captured first and stored in
                        // the action, so a later undo gets it back.
                        TextEditUndoAction textAction = (TextEditUndoAction) lastAction;
                        BoardObject object = frameState.getBoardObject(textAction.objectId);
                        String note = object.getNote();
                        int textSize = object.getTextSize();
                        int textStyle = object.getTextStyle();
                        controller.activity.setTextViewStyle(textAction.objectId, textAction.textStyle, textAction.textSize,
                                textAction.note);
                        frameState.updateObjectText(textAction.textStyle, textAction.textSize, textAction.objectId,
                                textAction.note);
                        textAction.note = note;
                        textAction.textSize = textSize;
                        textAction.textStyle = textStyle;
                    } else if (type == 9) {
                        ShapeAddUndoAction shapeAddAction = (ShapeAddUndoAction) lastAction;
                        // A shape add is redone by putting the same shape instance back into the
                        // views and the model.
                        controller.activity.addShape(shapeAddAction.shape);
                        Shape shape = shapeAddAction.shape;
                        frameState.shapes.add(shape);
                    } else if (type == 10) {
                        ShapeSlot shapeSlot = (ShapeSlot) lastAction;
                        // Redoing a shape removal takes the recorded shape out of the views and
                        // the model again.
                        controller.activity.removeShape(shapeSlot.shape);
                        Shape shape = shapeSlot.shape;
                        frameState.shapes.remove(shape);
                    } else if (type == 11) {
                        MoveShapeAction moveAction = (MoveShapeAction) lastAction;
                        // Negated offsets undo the +dx and +dy shift that undo applied.
                        frameState.moveShape(moveAction.shape, -moveAction.dx, -moveAction.dy);
                        controller.activity.invalidateShape(moveAction.shape);
                    } else if (type == 13) {
                        SnapshotPlayerMoveUndoAction moveAction = (SnapshotPlayerMoveUndoAction) lastAction;
                        int playerId = moveAction.objectId;
                        int newX = moveAction.newX;
                        int newY = moveAction.newY;
                        View playerView = controller.activity.objectsContainer.findViewById(playerId);
                        if (playerView != null) {
                            playerView.setX(newX);
                            playerView.setY(newY);
                        }
                        // The int coordinates are widened to float for the model's setters.
                        float x = moveAction.newX;
                        float y = moveAction.newY;
                        SnapshotPlayer player = (SnapshotPlayer) frameState.snapshotPlayers.get(playerId);
                        if (player != null) {
                            player.setX(x);
                            player.setY(y);
                        }
                    } else if (type == 12) {
                        // Redoing a snapshot delete hides the view and sets the deleted flag
                        // again, keeping the entry for a later undo.
                        int playerId = ((SnapshotPlayerDeleteUndoAction) lastAction).playerId;
                        View playerView = controller.activity.objectsContainer.findViewById(playerId);
                        if (playerView != null) {
                            playerView.setAlpha(0.0F);
                        }
                        SnapshotPlayer player = (SnapshotPlayer) frameState.snapshotPlayers.get(playerId);
                        if (player != null) {
                            player.setDeleted(true);
                        }
                    }
                    // The action returns to the undo stack after it is applied, so undo and redo
                    // can alternate on it.
                    history.undoStack.push(lastAction);
                    controller.updateUndoButton();
                }
                // Runs whether or not anything was redone.
                activity.maybeShowInterstitialAd();
                break;
            }
            case 18: {
                int savedMode = activity.savedMode;
                // A savedMode other than -1 is passed as the board id. Otherwise the details come
                // from a shared board, and when that is null nothing opens.
                if (savedMode != -1) {
                    BoardDetailsFragment fragment = new BoardDetailsFragment();
                    Bundle args = new Bundle();
                    args.putInt("BOARD_ID", savedMode);
                    fragment.setArguments(args);
                    fragment.show(activity.getSupportFragmentManager(), "boardDetailsFragment");
                } else {
                    Board sharedBoard = activity.sharedBoard;
                    if (sharedBoard != null) {
                        BoardDetailsFragment fragment = new BoardDetailsFragment();
                        Bundle args = new Bundle();
                        // The shared board's name, notes, points and progressions are copied into
                        // the arguments, so the fragment needs no stored id.
                        args.putBoolean("SHARED_BOARD", true);
                        args.putString("BOARD_NAME", sharedBoard.getName());
                        args.putString("BOARD_DESC", sharedBoard.getNotes());
                        args.putString("BOARD_POINTS", sharedBoard.getPoints());
                        args.putString("BOARD_PROGRESSIONS", sharedBoard.getProgressions());
                        fragment.setArguments(args);
                        fragment.show(activity.getSupportFragmentManager(), "boardDetailsFragment");
                    }
                }
                break;
            }
            case 19: {
                BoardAnimationController controller = activity.playController;
                boolean drawingMode = activity.drawingMode;
                MainActivity host = controller.activity;
                // In drawing mode the click just leaves it. Otherwise substitutes and the extra
                // menu close and the line picker opens.
                if (drawingMode) {
                    host.exitDrawingMode();
                } else {
                    host.hideSubstitutes();
                    controller.activity.hideExtraObjectsMenu();
                    MainActivity pickerHost = controller.activity;
                    boolean usePremiumFeatures = pickerHost.preferences.isPremium();
                    LinePickerDialogFragment fragment = new LinePickerDialogFragment();
                    Bundle args = new Bundle();
                    // The fragment receives the premium flag in its arguments. Its listener, mode
                    // 6 of MainActivityCallbacks, receives the picked line.
                    args.putBoolean("premium", usePremiumFeatures);
                    fragment.setArguments(args);
                    fragment.listener = new MainActivityCallbacks(pickerHost, 6);
                    fragment.show(pickerHost.getSupportFragmentManager(), "linePicker");
                    // Tool 4 is selected after the picker is shown.
                    pickerHost.selectToolButton(4);
                }
                break;
            }
            case 20: {
                activity.selectToolButton(1);
                BoardAnimationController controller = activity.playController;
                AppPreferences preferences = controller.loadingState;
                // Same free-user limit as the animation save: five or more saved boards shows the
                // limit dialog. Unlike that save there is no existing-id branch, so this always
                // opens with id 0.
                if (!preferences.isPremium() && preferences.sharedPreferences.getInt("saved_boards_count", 0) >= 5) {
                    controller.activity.showPremiumLimitDialog();
                } else {
                    controller.activity.hideSubstitutes();
                    controller.activity.exitDrawingMode();
                    controller.activity.hideExtraObjectsMenu();
                    // The false flag marks a board save, where the animation save passes true.
                    controller.activity.openSaveBoardFragment(0, false);
                }
                break;
            }
            case 21: {
                BoardAnimationController controller = activity.playController;
                // The activity's viewMode is passed as the board id with no limit check, so the
                // save fragment opens directly for it.
                int savedId = activity.viewMode;
                controller.activity.hideSubstitutes();
                controller.activity.exitDrawingMode();
                controller.activity.hideExtraObjectsMenu();
                controller.activity.openSaveBoardFragment(savedId, false);
                break;
            }
            case 22:
                // Applies layout mode 0 and records that the reset dialog has been shown.
                activity.applyModeLayout(0, false);
                activity.preferences.setResetDialogShown(true);
                break;
            case 23:
                activity.selectToolButton(1);
                // Tool 1 is selected before video mode starts.
                activity.playController.activity.enterVideoMode();
                break;
            case 24: {
                MainActivity host = activity.playController.activity;
                host.setHintsEnabled(true);
                host.setHintsEnabled(true);
                AnimationFrameState frameState = host.playController.boardState;
                // The shape fragment receives the board's sport and color through its arguments.
                int sport = frameState.sport;
                int color = frameState.boardColor;
                SaveShapeFragment fragment = new SaveShapeFragment();
                Bundle args = new Bundle();
                args.putInt("sport", sport);
                args.putInt("color", color);
                fragment.setArguments(args);
                fragment.show(host.getSupportFragmentManager(), "addShapeFragment");
                break;
            }
            case 25:
                // Codes 25 through 28 all just call updateProStatus.
                activity.updateProStatus();
                break;
            case 26:
                activity.updateProStatus();
                break;
            case 27:
                activity.updateProStatus();
                break;
            case 28:
                activity.updateProStatus();
                break;
            default: {
                // Delete the selected object and record it for undo
                BoardAnimationController controller = activity.playController;
                // The object to delete is identified by activity.pendingLayoutMode.
                int objectId = activity.pendingLayoutMode;
                AnimationFrameState frameState = controller.boardState;
                // An undo entry is recorded only when the id refers to a current object. The
                // removal and hiding below still run for any id.
                if (frameState.getBoardObject(objectId) != null) {
                    UndoHistory history = controller.undoHistory;
                    DeleteObjectUndoAction undoAction = new DeleteObjectUndoAction(2);
                    undoAction.objectId = objectId;
                    history.record(undoAction);
                }
                frameState.removeObject(objectId);
                View objectView = controller.activity.objectsContainer.findViewById(objectId);
                if (objectView != null) {
                    // The view is hidden with alpha 0 instead of being removed, so undoing the
                    // delete can make it visible again.
                    objectView.setAlpha(0.0F);
                }
                controller.updateUndoButton();
                // The popup is dismissed last, after the delete and the undo button update.
                activity.popupWindow.dismiss();
                break;
            }
        }
    }
}
