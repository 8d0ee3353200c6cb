/*
 * Drives the tactics board screen for the activity, keeping the board model in boardState and the
 * views owned by activity in step and recording edits in undoHistory. Event-bus @Subscribe
 * handlers receive choices from dialogs and menus: colors, modes, lines, shapes, notes, tactics,
 * drills, saves and loads. Each handler either changes views and model directly or hands work to a
 * repository executor through a chain of callback objects. Frame playback goes through
 * setVideoFrame, which rebuilds shapes and lines and then moves or hides objects, players and
 * snapshot players matched by aniObjID. The public activity and boardSize fields are assigned from
 * outside and must be set before the methods that use them run. Every edit that pushes an undo
 * entry ends with updateUndoButton, so the undo and redo buttons follow the stacks.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboard.ui.tactics.model.Tactic;
import com.ralsarex.coachboard.ui.tactics.model.TacticPlayer;
import com.ralsarex.coachboard.ui.widget.BoardView;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BoardAnimationController extends BaseController {

    /**
     * Read by onTacticsApplied to turn tactic percentages into pixels. It is never assigned in
     * this class, so it must be set from outside before a tactic is applied, or that handler
     * dereferences a null Size.
     */
    public Size boardSize;
    /**
     * Written only by loadBoard, when a board is opened for editing with preserveFrameIndex set,
     * in place of switching the layout at once.
     */
    public int pendingBoardId;
    /**
     * Owning screen. Nearly every method calls into it without a null check, so it must be
     * assigned before any handler or helper runs; only restoreBoardState and
     * onLoadDefaultDrillEvent test it at all.
     */
    public MainActivity activity;
    /**
     * Running animators. cancelAnimations cancels each one and then empties the list; null entries
     * are skipped there.
     */
    public final ArrayList<ObjectAnimator> animators = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the controller, and that thread must have a looper. cancelAnimations drops every
     * pending message on it.
     */
    public final Handler handler = new Handler();
    /**
     * Frame index that playFromFrame records as the start of the next playback; resetTouchState
     * puts it back to 0.
     */
    public int pendingDrawIndex = 0;
    /**
     * Cleared by resetTouchState and stopPlayback; nothing in this class sets it to true.
     */
    public boolean pendingDrawFlag = false;
    /**
     * Supplies both team ids, the team A player count written by onTacticsApplied, and the six
     * layout values that restoreBoardState and onPlayersOrderChanged pass on unchanged.
     */
    public final TeamContext teamLayout;
    /**
     * Board model shared with the callbacks. objects and snapshotPlayers map view ids to their
     * data, shapes and lines hold drawings, frames holds the animation frames, and it also carries
     * the repositories whose executors run loads and saves.
     */
    public final AnimationFrameState boardState;
    /**
     * Undo and redo stacks. updateUndoButton reads both, and each push in this class is followed
     * by a call to it.
     */
    public final UndoHistory undoHistory;
    /**
     * Reset with true when the board is cleared or a shared game is loaded, and asked isPro before
     * a locked drill loads.
     */
    public final AppPreferences2 loadingState;
    public final BoardSettings containerManager = new BoardSettings();
    // Id of the saved animated board on screen, re-saved in place; 0 for a new animation.
    public int savedBoardId;

    /**
     * Only stores its collaborators; activity and boardSize stay unset until assigned from
     * outside.
     */
    public BoardAnimationController(TeamContext teamLayout,
                                    AnimationFrameState boardState,
                                    UndoHistory undoHistory,
                                    AppPreferences2 preferenceService) {
        super(2);
        this.teamLayout = teamLayout;
        this.boardState = boardState;
        this.undoHistory = undoHistory;
        loadingState = preferenceService;
    }

    /**
     * Removes this handler's pending work before cancelling the animators, so nothing queued on it
     * runs afterwards. Passing null as the token removes every callback and message, whatever
     * token it was posted with.
     */
    public final void cancelAnimations() {
        handler.removeCallbacksAndMessages(null);
        for (ObjectAnimator anim : animators) {
            if (anim != null) {
                anim.cancel();
            }
        }
        // Clearing after the loop rather than inside it avoids changing the list while it is
        // iterated.
        animators.clear();
    }


    /**
     * Loads a saved board by its id and switches the view mode.
     *
     * @param editing true opens the board with the edit-mode layout, false to view it
     */
    public final void loadBoard(int boardId, boolean editing, boolean preserveFrameIndex,
                                boolean forceReload, boolean highlightCurrentPage) {

        // Without preserveFrameIndex, the layout switches to the requested mode at once. With it,
        // the layout is left alone, and in edit mode the board id is only stored in
        // pendingBoardId.
        if (!preserveFrameIndex) {
            activity.applyModeLayout(boardId, editing);
        } else {
            if (editing) {
                pendingBoardId = boardId;
            }
        }

        // LoadBoardCallback is bound to this controller, the board id and the highlight flag;
        // BoardLoadTask gets the model and forceReload.
        LoadBoardCallback callback = new LoadBoardCallback(this, boardId, highlightCurrentPage);
        BoardEditor repository = boardState.boardEditor;
        BoardLoadTask task = new BoardLoadTask(boardState, forceReload, callback, 3);
        // The size is read now, on the calling thread, and handed to the callable, so the
        // background load works from the size at the time of the request.
        Size size = boardState.boardSize;

        // The load runs on the repository executor with the current board size. Results pass from
        // DispatchHelper to BoardLoadTask and then to LoadBoardCallback, which carries the page
        // id and the highlight flag.
        repository.executor.execute(new BoardSnapshotCallable(repository, boardId, forceReload, size),
                new DispatchHelper(task, 15));
    }

    /**
     * Sends every team B slot, indices 11 to 21, to the position of secondTeamPositionText, and
     * writes the same coordinates into the model so view and model agree. Empty slots are skipped.
     */
    public final void syncPlayerViews() {

        // Player views are addressed by one flat index: 0 to 10 for team A and 11 to 21 for team
        // B, as in applyBoardColor and the size and style handlers.
        for (int i = 11; i < 22; i++) {

            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) {
                pv.setX(activity.secondTeamPositionText.getX());
                pv.setY(activity.secondTeamPositionText.getY());
                activity.playController.boardState.setPlayerPosition(
                        activity.secondTeamPositionText.getX(),
                        activity.secondTeamPositionText.getY(),
                        pv.getPlayer());
            }

        }
    }


    /**
     * Creates the view first, because the id it returns is the key under which the BoardObject is
     * stored and the id the undo entry records. The view starts with 0 for both rotation and
     * scale. Analytics are logged and the buttons refreshed after the push, so updateUndoButton
     * sees the new entry.
     */
    public final void addBoardObject(float x, float y, int type) {
        int id = activity.addBoardObjectView(type, x, y, 0, 0);
        boardState.objects.put(id, new BoardObject(x, y, type));

        // Push to undo history
        SizedSlot action = new SizedSlot(1);
        // Coordinates are truncated to int for the undo entry, so x 12.7 is recorded as 12; the
        // view and model keep the float position.
        action.x = (int) x;
        action.y = (int) y;
        action.objectId = id;
        action.objectType = type;
        undoHistory.push(action);

        // Analytics
        App.instance.analytics.logEvent("board_Object_added", null);

        updateUndoButton();
    }

    /**
     * Same flow as addBoardObject, but for a note view that also takes text, style and size. The
     * view id keys both the model entry and the undo record, and the record's type is 99, the
     * value that restoreBoardObjects and showObjectPopup test for a note.
     */
    public final void addTextObject(String text, int textStyle, int textSize, float x, float y) {

        int id = activity.addBoardNoteView(text, textStyle, textSize, x, y, 0, 0);
        boardState.objects.put(id, new BoardObject(text, textStyle, textSize, x, y));

        // Push to undo history; 99 marks a text object
        SizedSlot action = new SizedSlot(1);
        action.x = (int) x;
        action.y = (int) y;
        action.objectId = id;
        action.objectType = 99;
        undoHistory.push(action);

        // Analytics
        App.instance.analytics.logEvent("board_text_added", null);

        // Update undo button state
        updateUndoButton();

    }


    /**
     * Returns the playback markers to their idle values; setVideoFrame calls it when there are no
     * frames.
     */
    public final void resetTouchState() {
        pendingDrawIndex = 0;
        pendingDrawFlag = false;
    }

    /**
     * Opens the edit popup below a tapped board object. The popup is built once, stored on the
     * activity and reused, so its listeners are bound only on the first call; each later call only
     * refreshes the seek bar and the edit button for the given object.
     */
    public final void showObjectPopup(int objectId) {
        if (activity.popupWindow == null) {//create popup if not initialised

            View popupView = activity.getLayoutInflater().inflate(R.layout.layout_board_object_popup, activity.objectsContainer, false);
            activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.popupWindow.setOutsideTouchable(true);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A focusable popup with a background drawable and outside touch enabled closes when
            // the user taps outside it; the transparent drawable supplies the background without
            // drawing anything.
            activity.popupWindow.setFocusable(true);

            ((ImageView) popupView.findViewById(R.id.ivDeleteBoardObject)).setOnClickListener(new ToolbarActionListener(activity, 29));
            ((ImageView) popupView.findViewById(R.id.ivCopyBoardObject)).setOnClickListener(new PopupActionListener(activity, 0));
            ((ImageView) popupView.findViewById(R.id.ivRotateLeftBoardObject)).setOnClickListener(new PopupActionListener(activity, 1));
            ((ImageView) popupView.findViewById(R.id.ivRotateRightBoardObject)).setOnClickListener(new PopupActionListener(activity, 2));
            ((ImageView) popupView.findViewById(R.id.ivEditBoardObject)).setOnClickListener(new PopupActionListener(activity, 3));
            ((SeekBar) popupView.findViewById(R.id.ivBoardObjectSeekBar)).setOnSeekBarChangeListener(new PopupSeekBarListener(activity, 0));
        }

        // If the object's view is gone nothing is shown, though the popup has still been created.
        View objectView = activity.findViewById(objectId);
        if (objectView != null) {

            BoardObject object = activity.playController.boardState.getBoardObject(objectId);
            if (object != null) {
                SeekBar seekbar = activity.popupWindow.getContentView().findViewById(R.id.ivBoardObjectSeekBar);
                if (seekbar != null) {
                    // The seek bar runs opposite to the stored scale: scale 0 gives progress 2 and
                    // scale 2 gives progress 0.
                    seekbar.setProgress(2 - object.getScale());
                }

                ImageView editButton = activity.popupWindow.getContentView().findViewById(R.id.ivEditBoardObject);

                // Only notes, type 99, have editable text, so the edit button is hidden for every
                // other object.
                if (object.getType() == 99)
                    editButton.setVisibility(View.VISIBLE);
                else editButton.setVisibility(View.GONE);
            }


            // When no BoardObject was found the popup still opens, with the seek bar and edit
            // button as the last call left them.
            activity.popupWindow.showAsDropDown(objectView);
        }
    }

    /**
     * Opens the player editor for the player's stored id and team id. The from_board flag is added
     * to the arguments that newInstance built, before show, so the fragment can tell it was opened
     * from the board; requireArguments throws if newInstance set no arguments.
     */
    public final void onPlayerDoubleTapped(PlayerOnBoard player) {
        activity.setHintsEnabled(true);
        AddPlayerFragment fragment = AddPlayerFragment.newInstance(player.getPlayerData().getId(), player.getPlayerData().getTeam().getId());
        fragment.requireArguments().putBoolean("from_board", true);
        fragment.show(activity.getSupportFragmentManager(), "EditPlayer");
    }

    /**
     * Sets the name color of all 22 on-field slots to the given color, skipping empty slots, and
     * the name color of the nine substitute views of each team to boardState.boardColor.
     * onBoardColorSelected stores the color first, so both match there; onBoardSportSelected
     * passes event.color, while substitutes keep the stored color.
     */
    public final void applyBoardColor(int color) {
        // Team A player views
        for (int i = 0; i < 11; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) {
                int sport = activity.playController.boardState.sport;
                pv.setNameColor(color);
            }
        }

        // Team B player views
        for (int i = 11; i < 22; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) {
                int sport = activity.playController.boardState.sport;
                pv.setNameColor(color);
            }
        }

        // Substitute views use the stored board color
        int boardColor = boardState.boardColor;
        int sport = activity.playController.boardState.sport;
        // The substitute arrays are indexed without a null check, so each must hold nine views.
        for (int i = 0; i < 9; i++) {
            activity.teamASubstituteViews[i].setNameColor(boardColor);
        }
        for (int i = 0; i < 9; i++) {
            activity.teamBSubstituteViews[i].setNameColor(boardColor);
        }
    }

    /**
     * Returns the board to an empty state: model caches and undo history first, then the buttons,
     * then the views. Because the stacks are emptied before updateUndoButton runs, both buttons
     * end up disabled and gray.
     */
    public final void clearBoard() {
        loadingState.reset(true);

        //Clear boardState caches
        boardState.clearLines();
        boardState.objects.clear();
        boardState.snapshotPlayers.clear();
        boardState.clearShapes();
        undoHistory.clear();

        //Update UI
        updateUndoButton();
        activity.removeBoardObjects();
        activity.removeSnapshotViews();
        activity.clearDrawings();
        activity.clearShapes();
        // -1 in viewMode and savedMode, with sharedBoard null and the info button hidden, is the
        // same reset that onTacticsApplied performs.
        activity.viewMode = -1;
        activity.savedMode = -1;

        activity.sharedBoard = null;

        activity.infoButton.setVisibility(View.GONE);

        activity.hideSubstitutes();
        activity.resetTouchState();

        activity.hideExtraObjectsMenu();

        // Move team A players back to their start position
        for (int i = 0; i < 11; i++) {
            // Team A slots go back to the position of firstTeamPositionText, and the model is
            // given the same point.
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) {
                pv.setX(activity.firstTeamPositionText.getX());
                pv.setY(activity.firstTeamPositionText.getY());
                activity.playController.boardState.setPlayerPosition(
                        activity.firstTeamPositionText.getX(),
                        activity.firstTeamPositionText.getY(),
                        pv.getPlayer());
            }
        }

        // Team B is reset after team A by syncPlayerViews.
        syncPlayerViews();
    }

    /**
     * Shows one animation frame. Shapes and lines are replaced in both model and view; objects,
     * team players and snapshot players are not recreated but moved, restyled or hidden by
     * aniObjID, so their views must already be on the board.
     */
    public final void setVideoFrame(int index) {

        ArrayList<VideoFrameData> frames = boardState.frames;
        // With a null or empty frame list the index becomes -1 and every shape and line is wiped,
        // so nothing from an earlier frame stays on screen.
        if (frames == null || frames.isEmpty()) {
            Log.d("VIDEO_DEBUG", "onSetVideoFrameClicked: no frames, requested index=" + index);
            boardState.currentFrameIndex = -1;
            boardState.clearShapes();
            boardState.clearLines();
            activity.clearShapes();
            activity.clearDrawings();
            // Reset frame counter UI to default when there are no frames
            activity.updateFrameSeekBar(0, -1);
            resetTouchState();
            return;
        }

        // If the requested index is out of bounds, clamp it to the nearest valid frame
        int clamped = Math.max(0, Math.min(index, frames.size() - 1));
        // Worked example: with 5 frames, index 7 becomes 4 and index -2 becomes 0, and only then
        // is the correction logged.
        if (clamped != index) {
            Log.d("VIDEO_DEBUG", "Correcting video frame index from " + index + " to " + clamped + ", frames.size=" + frames.size());
        }

        VideoFrameData frameData = frames.get(clamped);

        // The stored index is the clamped one, so after this call currentFrameIndex points at a
        // real frame; the counter shows it one-based, index 0 of 5 as 1 of 5.
        boardState.currentFrameIndex = clamped;

        // Update the seekbar / text to reflect the clamped index so UI stays consistent
        activity.setFrameCounterText(frames.size(), clamped + 1);

        // Shapes are cleared in both places before the frame's shapes are added, or they would
        // pile up from one frame to the next; lines follow the same order below.
        boardState.clearShapes();
        activity.clearShapes();

        ArrayList frameShapes = frameData.shapes;
        ArrayList frameSnapshotPlayers = frameData.snapshotPlayers;
        ArrayList frameObjects = frameData.objects;
        ArrayList frameLines = frameData.lines;

        if (frameShapes != null) {
            boardState.shapes.addAll(frameShapes);
            // addShapes reloads each shape's vertex list before drawing it.
            addShapes(frameData.shapes);
        }

        boardState.clearLines();

        activity.clearDrawings();

        if (frameLines != null) {
            boardState.lines.addAll(frameLines);
            addLines(frameLines);
        }

        // Objects and snapshot players are each applied twice from the same frame list: once to
        // the model through a map keyed by id, and once to their views.
        boardState.applyFrameMap(FrameMaps.objectsById(frameObjects));
        applyFrameObjects(frameObjects);
        // Team players get no model map here; applyFramePlayers only moves their views.
        applyFramePlayers(frameData.players);
        boardState.applySubstitutes(FrameMaps.snapshotPlayersById(frameSnapshotPlayers));
        applySnapshotPlayers(frameSnapshotPlayers);

    }

    /**
     * Restores board objects from saved BoardObject entries.
     *
     * @param objects List of BoardObjects to restore
     */
    public final void restoreBoardObjects(ArrayList<BoardObject> objects) {
        // Each saved entry gets a new view and is stored under that view's id, whatever id it had
        // when it was saved. Rotation and scale are passed on, so the view matches the saved
        // state.
        for (BoardObject boardObject : objects) {

            int viewId;
            // Type 99 entries become note views built from their text, style and size; every other
            // type becomes an object view.
            if (boardObject.getType() == 99) {
                viewId = activity.addBoardNoteView(
                        boardObject.getNote(),
                        boardObject.getTextStyle(),
                        boardObject.getTextSize(),
                        boardObject.getX(),
                        boardObject.getY(),
                        boardObject.getRotation(),
                        boardObject.getScale()
                );
            } else {
                viewId = activity.addBoardObjectView(
                        boardObject.getType(),
                        boardObject.getX(),
                        boardObject.getY(),
                        boardObject.getRotation(),
                        boardObject.getScale()
                );
            }

            boardState.objects.put(viewId, boardObject);
        }
    }


    /**
     * Restores the field background and both teams' players from saved board data.
     *
     * @param data Board data to restore from
     */
    public final void restoreBoardState(BoardData data) {

        // The background uses the model's current sport, color and mode, so those must be set
        // before this runs.
        if (activity != null) {
            activity.updateFieldBackground(boardState.sport, boardState.boardColor, boardState.mode);
        }

        // Calculate positions for players and objects
        int firstTeamPlayerWidth = teamLayout.getFirstTeamShape();
        int firstTeamPlayerHeight = teamLayout.getFirstTeamColor();
        int secondTeamPlayerWidth = teamLayout.getSecondTeamShape();
        int secondTeamPlayerHeight = teamLayout.getSecondTeamColor();
        int fieldWidth = teamLayout.getPlayerStyle();
        int fieldHeight = teamLayout.getPlayerSize();

        // Restore First Team
        for (int i = 0; i < 11; i++) {
            // Each team array is read at indices 0 to 10, so it must hold at least 11 slots; null
            // slots are skipped.
            PlayerOnBoard player = ((PlayerOnBoard[]) data.firstTeam.players)[i];
            if (player != null) {
                boolean isVisible = !player.isInvisible();

                // Invisible players are placed too, with isVisible false. The position the
                // activity returns is then written back into the player, so model and view agree.
                PlayerPosition position = activity.placeTeamAPlayer(
                        player, i, isVisible,
                        activity.firstTeamPositionText.getX(),
                        activity.firstTeamPositionText.getY(),
                        firstTeamPlayerWidth,
                        firstTeamPlayerHeight,
                        fieldWidth,
                        fieldHeight
                );

                // Update player board position
                player.setPosition(position.x, position.y);
            }
        }

        // Restore Second Team
        for (int i = 0; i < 11; i++) {
            // Team B is placed like team A, from the position of secondTeamPositionText and the
            // second team's two layout values.
            PlayerOnBoard player = ((PlayerOnBoard[]) data.secondTeam.players)[i];
            if (player != null) {
                boolean isVisible = !player.isInvisible();

                PlayerPosition position = activity.placeTeamBPlayer(
                        player, i, isVisible,
                        activity.secondTeamPositionText.getX(),
                        activity.secondTeamPositionText.getY(),
                        secondTeamPlayerWidth,
                        secondTeamPlayerHeight,
                        fieldWidth,
                        fieldHeight
                );

                // Update player board position
                player.setPosition(position.x, position.y);
            }
        }

        // Called although no undo entry is pushed, to bring the buttons in line with the current
        // stacks.
        updateUndoButton();
    }

    /**
     * Adds line drawings to the board from Line data.
     *
     * @param lines List of Line objects to add
     */
    public final void addLines(List<Line> lines) {
        // Each line is drawn as it is; nothing is added to boardState.lines here, so callers add
        // to the model themselves, as setVideoFrame does.
        for (Line line : lines) {
            activity.addLine(line);
        }
    }

    /**
     * Adds shape drawings to the board from Shape data.
     *
     * @param shapes List of Shape objects to add
     */
    public final void addShapes(List<Shape> shapes) {
        for (Shape shape : shapes) {
            // Reload vertex list before drawing
            shape.reloadVertexList();
            activity.addShape(shape);
        }
    }

    /**
     * Adds snapshot players to the board from SnapshotPlayer data.
     *
     * @param snapshotPlayers List of snapshot players to add
     */
    public final void addSnapshotPlayers(ArrayList<SnapshotPlayer> snapshotPlayers) {
        // Each snapshot player is keyed by its new view id, as objects are in restoreBoardObjects.
        for (SnapshotPlayer snapshotPlayer : snapshotPlayers) {
            int viewId = activity.addSnapshotPlayerView(snapshotPlayer, snapshotPlayer.getX(), snapshotPlayer.getY());
            boardState.snapshotPlayers.put(viewId, snapshotPlayer);
        }
    }


    /**
     * Updates the state and tint of the undo/redo buttons based on edit history.
     * Redo is enabled when redoStack is non-empty; undo when undoStack is non-empty.
     * Disabled buttons are tinted gray.
     * When undo becomes enabled, a one-time tooltip hint may be shown.
     */

    public final void updateUndoButton() {
        // Redo button
        if (!undoHistory.redoStack.isEmpty()) {
            activity.redoButton.setEnabled(true);
            activity.redoButton.setImageTintList(null);
        } else {
            activity.redoButton.setEnabled(false);
            // Disabled buttons are tinted with disabled_shadow; enabled buttons get a null tint
            // list, which removes the tint.
            activity.redoButton.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.disabled_shadow)));
        }

        // Undo button
        if (!undoHistory.undoStack.isEmpty()) {
            activity.undoButton.setEnabled(true);
            activity.undoButton.setImageTintList(null);


            // The undo hint needs canShowTooltip true, hint_edit_player at 1, dont_show_hints at 0
            // and hint_undo_action at 0, so it can follow the player-edit hint but never comes
            // before it.
            AppCompatImageView targetView = activity.undoButton;
            // Show tooltip hint only if no other tooltip is active
            if (activity.canShowTooltip() && activity.hintStore.getInt("hint_edit_player") == 1) {
                // Only show if hints are enabled and hint_undo_action hasn't been shown
                if (activity.hintStore.getInt("dont_show_hints") == 0 &&
                        activity.hintStore.getInt("hint_undo_action") == 0) {
                    // The flag is written before the tooltip is shown, so the hint is not shown a
                    // second time.
                    activity.hintStore.putInt(1, "hint_undo_action");

                    TooltipBuilder wrapper = TooltipBuilder.on(targetView);
                    TooltipView tooltipView = wrapper.tooltip;

                    tooltipView.setColor(Color.BLACK);
                    tooltipView.setPosition(TooltipPosition.TOP);
                    tooltipView.setText(UiUtils.tooltipText(wrapper, 2, 16.0F, activity, R.string.tipUndo));
                    tooltipView.setClickToHide(true);
                    // The tooltip hides itself after 5000 ms, or earlier when tapped.
                    wrapper.autoHide(true, 5000L);
                    tooltipView.setTooltipAnimation(new TooltipAnimation());
                    wrapper.show();
                }
            }
            // Returning here skips the disable branch below, which runs only when the undo stack
            // is empty.
            return;
        }
        activity.undoButton.setEnabled(false);
        activity.undoButton.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.disabled_shadow)));
    }

    /**
     * Refreshes board object views to reflect state from a given animation frame.
     * For each board object, finds the matching frame entry by aniObjID and applies
     * position/scale/rotation (and text style for TextView-based notes).
     * Hides objects not present in the frame.
     */
    public final void applyFrameObjects(ArrayList<VideoFrameObject> frameObjects) {
        Map<Integer, BoardObject> boardObjectsMap = boardState.objects;
        // The frame map is keyed by aniObjID, while boardState.objects is keyed by view id; each
        // BoardObject links the two.
        HashMap frameObjectsMap = FrameMaps.objectsById(frameObjects);

        for (Integer viewId : boardObjectsMap.keySet()) {

            BoardObject boardObject = boardObjectsMap.get(viewId);

            // A board object with no entry in the frame yields null here and is hidden below.
            VideoFrameObject frameObject = (VideoFrameObject) frameObjectsMap.get(boardObject.getAniObjID());

            View view = activity.findViewById(viewId);
            // Objects whose view cannot be found are skipped, leaving model and frame untouched.
            if (view == null) continue;

            if (frameObject != null) {
                view.setX(frameObject.getX());
                view.setY(frameObject.getY());
                // The frame's scale value goes through BoardObject.scaleFactor, and the same
                // factor is applied to both axes.
                view.setScaleX(BoardObject.scaleFactor(frameObject.getScale()));
                view.setScaleY(BoardObject.scaleFactor(frameObject.getScale()));
                view.setRotation(frameObject.getRotation());

                // Only note views are TextViews; their style, size and text come from the frame,
                // so a note's wording can differ between frames.
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setTypeface(null, frameObject.getTextStyle());
                    tv.setTextSize(frameObject.getTestSize());
                    tv.setText(frameObject.getNote());
                }
                // Alpha goes back to 1 because an earlier frame may have hidden the view. Hiding
                // by alpha rather than removing keeps the view and its model entry, so a later
                // frame that contains the object shows it again.
                view.setAlpha(1f);
            } else {
                // Not present in this frame — hide it
                view.setAlpha(0f);
            }
        }
    }

    /**
     * Refreshes team player views to reflect state from a given animation frame.
     * Builds a map of all current PlayerOnBoard objects keyed by aniObjID, then
     * moves each player view to the position recorded in the frame.
     */
    public final void applyFramePlayers(ArrayList<VideoFramePlayer> framePlayers) {

        // Both teams go into one map keyed by aniObjID; if two players share an id, the second
        // team's player wins because it is put last.
        HashMap allPlayersMap = new HashMap<>();
        for (PlayerOnBoard player : (PlayerOnBoard[]) boardState.firstTeam.players) {
            if (player != null) {
                allPlayersMap.put(player.getAniObjID(), player);
            }
        }
        for (PlayerOnBoard player : (PlayerOnBoard[]) boardState.secondTeam.players) {
            if (player != null) {
                allPlayersMap.put(player.getAniObjID(), player);
            }
        }
        HashMap framePlayersMap = FrameMaps.playersById(framePlayers);

        // Players with no entry in the frame stay where they are; unlike objects and snapshot
        // players, they are never hidden.
        for (PlayerView view : activity.teamAPlayers) {
            if (view != null && view.getPlayer() != null) {
                PlayerOnBoard player = (PlayerOnBoard) allPlayersMap.get(view.getPlayer().getAniObjID());
                if (player != null) {
                    VideoFramePlayer framePlayer = (VideoFramePlayer) framePlayersMap.get(player.getAniObjID());
                    if (framePlayer != null) {
                        // Coordinates are truncated to int, so a frame x of 120.9 moves the player
                        // to 120.
                        activity.moveTeamPlayer((int) framePlayer.getX(), (int) framePlayer.getY(), view.getId());
                    }
                }
            }
        }

        for (PlayerView view : activity.teamBPlayers) {
            if (view != null && view.getPlayer() != null) {
                PlayerOnBoard player = (PlayerOnBoard) allPlayersMap.get(view.getPlayer().getAniObjID());
                if (player != null) {
                    VideoFramePlayer framePlayer = (VideoFramePlayer) framePlayersMap.get(player.getAniObjID());
                    if (framePlayer != null) {
                        activity.moveTeamPlayer((int) framePlayer.getX(), (int) framePlayer.getY(), view.getId());
                    }
                }
            }
        }
    }

    /**
     * Repositions snapshot (frame-bound) player views to the coordinates saved in the frame.
     *
     * @param frameSubs The snapshot-player states of the frame.
     */
    public final void applySnapshotPlayers(ArrayList<VideoFrameSnapshotPlayer> frameSubs) {
        // Works like applyFrameObjects for snapshot players: lookup by aniObjID, position and
        // rotation from the frame, alpha 1 when present and 0 when absent. Scale is not touched.
        Map<Integer, SnapshotPlayer> snapshotPlayersMap = boardState.snapshotPlayers;
        HashMap frameSubsMap = FrameMaps.snapshotPlayersById(frameSubs);

        for (Integer viewId : snapshotPlayersMap.keySet()) {

            SnapshotPlayer snapshotPlayer = snapshotPlayersMap.get(viewId);

            VideoFrameSnapshotPlayer frameSubstitute = (VideoFrameSnapshotPlayer) frameSubsMap.get(snapshotPlayer.getAniObjID());

            View view = activity.findViewById(viewId);
            if (view == null) continue;

            if (frameSubstitute != null) {
                view.setX(frameSubstitute.getX());
                view.setY(frameSubstitute.getY());
                view.setRotation(frameSubstitute.getRotation());
                view.setAlpha(1f);
            } else {
                view.setAlpha(0f);
            }
        }

    }

    /**
     * Stores the color before redrawing, so the substitute loop in applyBoardColor, which reads
     * boardState.boardColor, picks up the new value. Notes and player names take the color as
     * well.
     */
    @Subscribe
    public void onBoardColorSelected(BoardColorEvent event) {
        int color = event.color;

        boardState.boardColor = color;

        activity.updateFieldBackground(boardState.sport, color, boardState.mode);
        activity.setNotesColor(color);
        applyBoardColor(color);
    }

    /**
     * Stores the mode and redraws the background; players, notes and drawings stay as they are.
     */
    @Subscribe
    public void onBoardModeSelected(BoardModeEvent event) {
        int mode = event.mode;
        boardState.mode = mode;
        activity.updateFieldBackground(boardState.sport, boardState.boardColor, mode);
    }

    /**
     * Changing sport redraws the field and rebuilds the extra objects menu for that sport. Notes
     * take the stored board color, while player names take the color carried by the event.
     */
    @Subscribe
    public void onBoardSportSelected(BoardSportEvent event) {
        int sport = event.sport;

        boardState.sport = sport;

        activity.updateFieldBackground(sport, boardState.boardColor, boardState.mode);
        activity.inflateExtraObjectsMenu(sport);

        activity.setNotesColor(boardState.boardColor);
        applyBoardColor(event.color);
    }

    /**
     * Shows the given name and description; nothing is saved here.
     */
    @Subscribe
    public void onEditGameDetails(EditGameDetailsEvent event) {
        activity.showGameDetails(event.name, event.description);
    }

    /**
     * Re-saves an existing game under event.gameId. The saving dialog is shown and the board
     * captured as a bitmap on the calling thread, before the save is handed to the positions
     * executor; RefreshTask, bound to this controller and the game id, is at the end of the
     * callback chain.
     */
    @Subscribe
    public void onEditGameEvent(EditGameEvent event) {
        int savedGameId = event.gameId;
        ArrayList frames = event.frames;
        String name = event.name;
        String description = event.description;
        String clubName = event.clubName;
        String date = event.date;

        activity.showSavingDialog();
        Bitmap bitmap = activity.captureBoard();

        // Two frame lists go to the save, event.frames and the model's own boardState.frames; the
        // size of the latter becomes frameCount.
        ArrayList saveFrames = boardState.frames;
        RefreshTask refreshTask = new RefreshTask(this, savedGameId, 3);

        // Collect the current board into BoardData
        BoardDataBuilder builder = new BoardDataBuilder();
        builder.sport = boardState.sport;
        builder.mode = boardState.mode;
        builder.color = boardState.boardColor;
        builder.width = boardState.boardSize.getWidth();
        builder.height = boardState.boardSize.getHeight();
        builder.setFirstTeam(boardState.firstTeam);
        builder.setSecondTeam(boardState.secondTeam);
        builder.setLines(boardState.lines);
        builder.frameCount = saveFrames.size();
        // Map values are copied into new lists, so the builder holds ordinary lists rather than
        // views of the live maps.
        builder.setObjects(new ArrayList<>(boardState.objects.values()));
        ArrayList snapshots = new ArrayList<>(boardState.snapshotPlayers.values());
        builder.snapshotPlayers = new ArrayList<>(snapshots);
        builder.setShapes(boardState.shapes);
        BoardData boardData = builder.build();

        BoardContext positionRepository = boardState.positions;
        DispatchHelper cb = new DispatchHelper(refreshTask, 10);
        Point pointA = boardState.pointA;
        Point pointB = boardState.pointB;

        // The task gets the built BoardData, the event's texts, both frame lists, pointA, pointB
        // and the bitmap; CallbackHolder wraps DispatchHelper, which wraps RefreshTask.
        positionRepository.executor.execute(
                new BoardSaveTask(positionRepository, savedGameId, boardData, name, description,
                        clubName, date, frames, pointA, pointB, saveFrames, bitmap),
                new CallbackHolder(cb, 10));
    }

    /**
     * Turns a chosen line style into BoardView settings. A lineType of -1 only selects tool button
     * 1 and returns, so drawing mode is not switched on and the BoardView line settings stay as
     * they were.
     */
    @Subscribe
    public void onLinePickedEvent(LinePickedEvent event) {
        int drawingMode = event.lineType;
        int color = event.color;
        int thickness = event.thickness;

        if (drawingMode == -1) {
            activity.selectToolButton(1);
            return;
        }


        activity.boardView.setDrawingMode(true);
        activity.drawingMode = true;
        // Modes 10-19 repeat modes 0-9 with the alternative line mode
        int lineMode = 0;
        int lineDrawingType = 0;
        int lineEndingType = 0;
        // Worked example: lineType 13 gives lineMode 1, lineDrawingType 1 and lineEndingType 1,
        // while 3 gives the same two types with lineMode 0. Any value outside 0 to 19 reaches
        // default and leaves all three at 0, the same as 0.
        switch (drawingMode) {
            case 0:
                break;
            case 1:
                lineDrawingType = 1;
                break;
            case 2:
                lineEndingType = 1;
                break;
            case 3:
                lineDrawingType = 1;
                lineEndingType = 1;
                break;
            case 4:
                lineEndingType = 4;
                break;
            case 5:
                lineDrawingType = 1;
                lineEndingType = 4;
                break;
            case 6:
                lineEndingType = 2;
                break;
            case 7:
                lineDrawingType = 1;
                lineEndingType = 2;
                break;
            case 8:
                lineDrawingType = 3;
                break;
            case 9:
                lineDrawingType = 3;
                lineEndingType = 1;
                break;
            case 10:
                lineMode = 1;
                break;
            case 11:
                lineMode = 1;
                lineDrawingType = 1;
                break;
            case 12:
                lineMode = 1;
                lineEndingType = 1;
                break;
            case 13:
                lineMode = 1;
                lineDrawingType = 1;
                lineEndingType = 1;
                break;
            case 14:
                lineMode = 1;
                lineEndingType = 4;
                break;
            case 15:
                lineMode = 1;
                lineDrawingType = 1;
                lineEndingType = 4;
                break;
            case 16:
                lineMode = 1;
                lineEndingType = 2;
                break;
            case 17:
                lineMode = 1;
                lineDrawingType = 1;
                lineEndingType = 2;
                break;
            case 18:
                lineMode = 1;
                lineDrawingType = 3;
                break;
            case 19:
                lineMode = 1;
                lineDrawingType = 3;
                lineEndingType = 1;
                break;
            default:
                break;
        }
        // The three fields are written after the switch, so each case only sets the values that
        // differ from 0.
        BoardView boardView = activity.boardView;
        boardView.lineMode = lineMode;
        boardView.lineDrawingType = lineDrawingType;
        boardView.lineEndingType = lineEndingType;


        // Apply drawing settings to BoardView
        boardView.setLineColor(color);
        activity.boardView.setLineThickness(thickness);

        // Show tooltip hint for "Stop Drawing" on first selection
        final FrameLayout targetView = activity.drawingButtonContainer;
        // Unlike the undo hint, this one does not depend on hint_edit_player; it is shown once,
        // after which hint_end_drawing stays at 1.
        if (activity.canShowTooltip()) {
            if (activity.hintStore.getInt("dont_show_hints") == 0 &&
                    activity.hintStore.getInt("hint_end_drawing") == 0) {
                activity.hintStore.putInt(1, "hint_end_drawing");

                TooltipBuilder wrapper = TooltipBuilder.on(targetView);
                TooltipView tooltipView = wrapper.tooltip;

                tooltipView.setColor(Color.BLACK);
                tooltipView.setArrowHeight(80);
                tooltipView.setPosition(TooltipPosition.TOP);
                tooltipView.setText(UiUtils.tooltipText(wrapper, 2, 16.0F, activity, R.string.tipStopDrawing));
                tooltipView.setClickToHide(true);
                wrapper.autoHide(true, 5000L);
                tooltipView.setTooltipAnimation(new TooltipAnimation());
                wrapper.show();
            }
        }
    }

    /**
     * Builds one of 15 preset drills as a list of BoardObjects laid out for the current board
     * size, adds its lines, and hands both to the drill repository to load. It returns with no
     * effect when there is no activity, when ProAccess.canLoad refuses, or when the index is
     * outside 0 to 14.
     */
    @Subscribe
    public void onLoadDefaultDrillEvent(LoadDefaultDrillEvent event) {

        if (activity == null || !ProAccess.canLoad(App.instance)) {
            return;
        }
        int indexDrill = event.drill.index;
        if (indexDrill < 0 || indexDrill >= 15) {
            return;
        }
        // Drills 0 to 2 load without the pro check; from 3 on, a user without pro only triggers
        // updateProStatus.
        if ((indexDrill >= 3) && !loadingState.isPro()) {
            activity.updateProStatus();
            return;
        }
        Size boardSize = activity.getBoardSize();
        // A board with zero width or height has not been laid out yet, so the drill is dropped
        // rather than built from a zero unit.
        if (boardSize.getWidth() <= 0 || boardSize.getHeight() <= 0) {
            return;
        }

        // BoardLayout is built from the board size and supplies unit, offsetY, offsetX,
        // labelOffset and the two text values; every coordinate below is built from unit and
        // offsetY.
        BoardLayout layout = new BoardLayout(boardSize.getWidth(), boardSize.getHeight(), App.instance);
        Board board = event.drill.board;

        ArrayList objects = new ArrayList<>();

        // labelColor and numberColor are taken from the layout's smallTextSize and largeTextSize
        // and passed on to the text objects as given.
        int labelColor = layout.smallTextSize;
        int numberColor = layout.largeTextSize;
        float offsetY = layout.offsetY;
        float unit = layout.unit;

        // Positions are percentages of the board unit; each helper adds an item and returns the next coordinate
        switch (indexDrill) {

            // Drill 0: number labels 1 to 4, markers chained through the returned positions, and a
            // Server label at 45 percent of unit across.
            case 0: {
                // Worked example for the x values: with unit 800, 38.0F * unit / 100.0F is 304, so
                // the first label sits at 38 percent of unit.
                float rowY = MathUtil.scaleAndAdd(unit, 40.0F, 100.0F, offsetY);
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("1", 38.0F * unit / 100.0F, rowY, numberColor, "bold"), unit, 16.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos1, rowY, numberColor, "bold"), unit, 59.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("3", pos2, rowY, numberColor, "bold"), unit, 81.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("4", pos3, rowY, numberColor, "bold"), unit, 20.0F, 100.0F);
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos4, pos4, offsetY, objects, unit, 80.0F, 100.0F);
                float pos6 = DrillUtil.addMarkerAndScale(layout, pos5, pos4, offsetY, objects, unit, 50.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos6, 10.0F * unit / 100.0F, offsetY, 11));
                BoardObject marker1 = layout.placeMarkerAt(pos6, pos5, offsetY, 12);
                // placeMarker(marker1) builds a second object from marker1, so each marker handled
                // this way adds two entries to the list.
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                objects.add(BoardLayout.newTextObject("Server", 45.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 87.0F, 100.0F, offsetY), labelColor, "bold"));
                break;
            }
            // Drill 1: four number labels, markers chained through the returned positions, and
            // three marker pairs at heights of 95, 100 and 102 percent of unit.
            case 1: {
                float startX = 71.0F * unit / 100.0F;
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("1", startX, startX + offsetY, numberColor, "bold"), unit, 60.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos1, MathUtil.scaleAndAdd(unit, 42.0F, 100.0F, offsetY), numberColor, "bold"), unit, 25.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("3", pos2, MathUtil.scaleAndAdd(unit, 26.0F, 100.0F, offsetY), numberColor, "bold"), unit, 44.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("4", pos3, MathUtil.scaleAndAdd(unit, 62.0F, 100.0F, offsetY), numberColor, "bold"), unit, 50.0F, 100.0F);
                float edge = unit * 10.0F / 100.0F;
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos4, edge, offsetY, objects, unit, 15.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, pos5, offsetY, 11), unit, 45.0F, 100.0F);
                float pos7 = DrillUtil.addMarkerAndScale(layout, edge, pos6, offsetY, objects, unit, 47.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, pos7, offsetY, 11), unit, 90.0F, 100.0F);
                float pos9 = DrillUtil.addMarkerAndScale(layout, pos8, pos6, offsetY, objects, unit, 85.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos9, pos7, offsetY, 11));
                float pos10 = DrillUtil.addMarkerAndScale(layout, pos4, pos8, offsetY, objects, unit, 54.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(pos10, 95.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                BoardObject marker2 = layout.placeMarkerAt(unit * 46.0F / 100.0F, 100.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker2);
                objects.add(layout.placeMarker(marker2));
                BoardObject marker3 = layout.placeMarkerAt(unit * 36.0F / 100.0F, 102.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker3);
                objects.add(layout.placeMarker(marker3));
                break;
            }
            // Drill 2: labels #1 to #4, two rows numbered 1 to 3, chained markers, and three
            // marker pairs like drill 1's.
            case 2: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("#1", 24.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 80.0F, 100.0F, offsetY), numberColor, "bold"), unit, 87.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("#2", pos1, MathUtil.scaleAndAdd(unit, 33.0F, 100.0F, offsetY), numberColor, "bold"), unit, 25.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("#3", pos2, MathUtil.scaleAndAdd(unit, 0.0F, 100.0F, offsetY), numberColor, "bold"), unit, 8.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("#4", pos3, MathUtil.scaleAndAdd(unit, 32.0F, 100.0F, offsetY), numberColor, "bold"), unit, 66.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("1", pos4, MathUtil.scaleAndAdd(unit, 71.0F, 100.0F, offsetY), numberColor, "bold"), unit, 60.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos5, pos5 + offsetY, numberColor, "bold"), unit, 53.0F, 100.0F);
                objects.add(BoardLayout.newTextObject("3", pos6, MathUtil.scaleAndAdd(unit, 55.0F, 100.0F, offsetY), numberColor, "bold"));
                float pos7 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("1", pos4, 23.0F * unit / 100.0F + offsetY, numberColor, "bold"), unit, 58.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos7, MathUtil.scaleAndAdd(unit, 30.0F, 100.0F, offsetY), numberColor, "bold"), unit, 48.0F, 100.0F);
                float pos9 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("3", pos8, MathUtil.scaleAndAdd(unit, 34.0F, 100.0F, offsetY), numberColor, "bold"), unit, 35.0F, 100.0F);
                float edge = unit * 10.0F / 100.0F;
                float pos10 = DrillUtil.addMarkerAndScale(layout, pos9, edge, offsetY, objects, unit, 38.0F, 100.0F);
                float pos11 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos10, edge, offsetY, 11), unit, 45.0F, 100.0F);
                float pos12 = DrillUtil.addMarkerAndScale(layout, edge, pos11, offsetY, objects, unit, 15.0F, 100.0F);
                float lineY = 47.0F * unit / 100.0F;
                float pos13 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos12, lineY, offsetY, 11), unit, 90.0F, 100.0F);
                float pos14 = DrillUtil.addMarkerAndScale(layout, pos13, pos11, offsetY, objects, unit, 82.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos14, lineY, offsetY, 11));
                float pos15 = DrillUtil.addMarkerAndScale(layout, pos9, pos13, offsetY, objects, unit, 95.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(pos10, pos15, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                BoardObject marker2 = layout.placeMarkerAt(unit * 31.0F / 100.0F, 100.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker2);
                objects.add(layout.placeMarker(marker2));
                BoardObject marker3 = layout.placeMarkerAt(unit * 22.0F / 100.0F, 102.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker3);
                objects.add(layout.placeMarker(marker3));
                break;
            }
            // Drill 3: one chained marker and four marker pairs around the point at 50 percent of
            // unit on both axes.
            case 3: {
                float center = unit * 50.0F / 100.0F;
                float pos1 = DrillUtil.addMarkerAndScale(layout, center, center, offsetY, objects, unit, 90.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(center, pos1, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float edge = 10.0F * unit / 100.0F;
                BoardObject marker2 = layout.placeMarkerAt(center, edge, offsetY, 11);
                objects.add(marker2);
                objects.add(layout.placeMarker(marker2));
                BoardObject marker3 = layout.placeMarkerAt(edge, center, offsetY, 11);
                objects.add(marker3);
                objects.add(layout.placeMarker(marker3));
                BoardObject marker4 = layout.placeMarkerAt(pos1, center, offsetY, 11);
                objects.add(marker4);
                objects.add(layout.placeMarker(marker4));
                break;
            }
            // Drill 4: a size label, number labels 1 and 2 twice each, chained markers, two marker
            // pairs and a cone from placeCone.
            case 4: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("40 x 30 yards (35 x 25 m)", 30.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 78.0F, 100.0F, offsetY), labelColor, "regular"), unit, 50.0F, 100.0F);
                float top = 5.0F * unit / 100.0F;
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("1", pos1, top + offsetY, numberColor, "bold"), unit, 45.0F, 100.0F);
                objects.add(BoardLayout.newTextObject("1", pos2, MathUtil.scaleAndAdd(unit, 65.0F, 100.0F, offsetY), numberColor, "bold"));
                float pos3 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", top, unit * 40.0F / 100.0F + offsetY, numberColor, "bold"), unit, 87.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos3, MathUtil.scaleAndAdd(unit, 41.0F, 100.0F, offsetY), numberColor, "bold"), unit, 15.0F, 100.0F);
                float row = unit * 18.0F / 100.0F;
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos4, row, offsetY, objects, unit, 90.0F, 100.0F);
                float pos6 = DrillUtil.addMarkerAndScale(layout, pos5, row, offsetY, objects, unit, 94.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, 9.0F * unit / 100.0F, offsetY, 11), unit, 89.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(pos7, 17.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float bottom = 4.0F * unit / 100.0F;
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(86.0F * unit / 100.0F, bottom, offsetY, 11), unit, 8.0F, 100.0F);
                float lineY = 75.0F * unit / 100.0F;
                float pos9 = DrillUtil.addMarkerAndScale(layout, pos8, lineY, offsetY, objects, unit, 10.0F, 100.0F);
                BoardObject marker2 = layout.placeMarkerAt(pos9, 76.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker2);
                objects.add(layout.placeMarker(marker2));
                objects.add(layout.placeMarkerAt(bottom, 85.0F * unit / 100.0F, offsetY, 11));
                float pos10 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos9, pos5, offsetY, 11), unit, 82.0F, 100.0F);
                objects.add(layout.placeCone(pos10, lineY, offsetY));
                break;
            }
            // Drill 5: markers first, then a cone, then labels 1 to 4 on two rows; rowY1 and rowY2
            // already include offsetY.
            case 5: {
                float centerX = 50.0F * unit / 100.0F;
                float farY = 92.0F * unit / 100.0F;
                float pos1 = DrillUtil.addMarkerAndScale(layout, centerX, farY, offsetY, objects, 52.0F, unit, 100.0F);
                float nearY = 88.0F * unit / 100.0F;
                BoardObject marker1 = layout.placeMarkerAt(pos1, nearY, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float pos2 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(49.0F * unit / 100.0F, 94.0F * unit / 100.0F, offsetY, 11), 45.0F, unit, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos2, 100.0F * unit / 100.0F, offsetY, 11), unit, 8.0F, 100.0F);
                float pos4 = DrillUtil.addMarkerAndScale(layout, centerX, pos3, offsetY, objects, 12.0F, unit, 100.0F);
                objects.add(layout.placeMarkerAt(pos1, pos4, offsetY, 11));
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos3, centerX, offsetY, objects, 48.0F, unit, 100.0F);
                objects.add(layout.placeMarkerAt(pos4, pos5, offsetY, 11));
                objects.add(layout.placeCone(farY, centerX, offsetY));
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(nearY, pos5, offsetY, 11), unit, 70.0F, 100.0F);
                float rowY1 = pos6 + offsetY;
                objects.add(BoardLayout.newTextObject("1", pos6, rowY1, numberColor, "bold"));
                float rowY2 = 25.0F * unit / 100.0F + offsetY;
                float pos7 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("2", pos6, rowY2, numberColor, "bold"), unit, 30.0F, 100.0F);
                objects.add(BoardLayout.newTextObject("3", pos7, rowY2, numberColor, "bold"));
                objects.add(BoardLayout.newTextObject("4", pos7, rowY1, numberColor, "bold"));
                break;
            }
            // Drill 6: a size label followed only by markers, placed with the values 12 and 11 as
            // given.
            case 6: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("40 x 30 yards (35 x 25 m)", 5.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 9.0F, 100.0F, offsetY), labelColor, "regular"), unit, 15.0F, 100.0F);
                float topY = 26.0F * unit / 100.0F;
                BoardObject marker1 = layout.placeMarkerAt(pos1, topY, offsetY, 12);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float pos2 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(19.0F * unit / 100.0F, 55.0F * unit / 100.0F, offsetY, 12), unit, 45.0F, 100.0F);
                float midY = 53.0F * unit / 100.0F;
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos2, midY, offsetY, 12), unit, 57.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos3, 31.0F * unit / 100.0F, offsetY, 12), unit, 60.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, 65.0F * unit / 100.0F, offsetY, 12), unit, 44.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(topY, pos5, offsetY, 11), unit, 36.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, 61.0F * unit / 100.0F, offsetY, 11), unit, 37.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, pos7, offsetY, 11), unit, 70.0F, 100.0F);
                float pos9 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos8, 35.0F * unit / 100.0F, offsetY, 11), unit, 73.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos9, midY, offsetY, 11));
                break;
            }
            // Drill 7: two distance labels followed by a chain of markers and one marker pair.
            case 7: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("20 x 20 yards (15 x 15 m)", 20.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, -10.0F, 100.0F, offsetY), labelColor, "regular"), unit, 38.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("25 yards (20 m)", pos1, MathUtil.scaleAndAdd(unit, 48.0F, 100.0F, offsetY), labelColor, "regular"), unit, 30.0F, 100.0F);
                float topY = 6.0F * unit / 100.0F;
                BoardObject marker1 = layout.placeMarkerAt(pos2, topY, offsetY, 12);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(35.0F * unit / 100.0F, 24.0F * unit / 100.0F, offsetY, 12), unit, 70.0F, 100.0F);
                float rowY = 31.0F * unit / 100.0F;
                float pos4 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos3, rowY, offsetY, 12), unit, 49.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, 11.0F * unit / 100.0F, offsetY, 11), unit, 55.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, 26.0F * unit / 100.0F, offsetY, 11), unit, 71.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, topY, offsetY, 12), unit, 32.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos7, pos3, offsetY, 12), unit, 45.0F, 100.0F);
                float pos9 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos8, 79.0F * unit / 100.0F, offsetY, 12), unit, 93.0F, 100.0F);
                float pos10 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(rowY, pos9, offsetY, 12), unit, 87.0F, 100.0F);
                float pos11 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, pos10, offsetY, 11), unit, 68.0F, 100.0F);
                float pos12 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos11, 95.0F * unit / 100.0F, offsetY, 11), unit, 69.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos12, unit * 73.0F / 100.0F, offsetY, 12));
                break;
            }
            // Drill 8: a size label and markers, the first four placed with the value 13.
            case 8: {
                float left = 5.0F * unit / 100.0F;
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("40 x 30 yards (35 x 25 m)", left, MathUtil.scaleAndAdd(unit, 9.0F, 100.0F, offsetY), labelColor, "regular"), unit, 10.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos1, 85.0F * unit / 100.0F, offsetY, 13), unit, 23.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos2, 86.0F * unit / 100.0F, offsetY, 13), unit, 75.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos3, left, offsetY, 13), unit, 88.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, 4.0F * unit / 100.0F, offsetY, 13), unit, 30.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, 40.0F * unit / 100.0F, offsetY, 12), unit, 50.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, 25.0F * unit / 100.0F, offsetY, 12), unit, 73.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos7, 53.0F * unit / 100.0F, offsetY, 12), unit, 27.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(pos8, 63.0F * unit / 100.0F, offsetY, 12);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float pos9 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(20.0F * unit / 100.0F, pos8, offsetY, 11), unit, 49.0F, 100.0F);
                float pos10 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos9, 61.0F * unit / 100.0F, offsetY, 11), unit, 55.0F, 100.0F);
                float pos11 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos10, 45.0F * unit / 100.0F, offsetY, 11), unit, 35.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos3, pos11, offsetY, 11));
                break;
            }
            // Drill 9: Phase 1 and Phase 2 labels, two start / finish labels, chained markers and
            // four cones; top is 0 percent of unit.
            case 9: {
                float left = 25.0F * unit / 100.0F;
                objects.add(BoardLayout.newTextObject("(Phase 1)", left, MathUtil.scaleAndAdd(unit, -12.0F, 100.0F, offsetY), numberColor, "regular"));
                objects.add(BoardLayout.newTextObject("(Phase 2)", left, 106.0F * unit / 100.0F + offsetY, numberColor, "regular"));
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("start / finish", left, 44.0F * unit / 100.0F + offsetY, labelColor, "regular"), unit, 65.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("start / finish", pos1, MathUtil.scaleAndAdd(unit, 104.0F, 100.0F, offsetY), labelColor, "regular"), unit, 50.0F, 100.0F);
                float pos3 = DrillUtil.addMarkerAndScale(layout, pos2, 20.0F * unit / 100.0F, offsetY, objects, unit, 30.0F, 100.0F);
                float top = 0.0F * unit / 100.0F;
                float pos4 = DrillUtil.addMarkerAndScale(layout, pos3, top, offsetY, objects, unit, 70.0F, 100.0F);
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos4, top, offsetY, objects, unit, 40.0F, 100.0F);
                objects.add(layout.placeCone(pos3, pos5, offsetY));
                float pos6 = DrillUtil.addMarkerAndScale(layout, pos4, pos5, offsetY, objects, unit, 80.0F, 100.0F);
                float pos7 = DrillUtil.addMarkerAndScale(layout, pos2, pos6, offsetY, objects, unit, 60.0F, 100.0F);
                objects.add(layout.placeCone(pos3, pos7, offsetY));
                float pos8 = DrillUtil.addMarkerAndScale(layout, pos4, pos7, offsetY, objects, unit, 100.0F, 100.0F);
                objects.add(layout.placeCone(pos3, pos8, offsetY));
                objects.add(layout.placeCone(pos4, pos8, offsetY));
                break;
            }
            // Drill 10: five movement labels, three distance labels and a chain of markers.
            case 10: {
                float left = 26.0F * unit / 100.0F;
                objects.add(BoardLayout.newTextObject("Sprint (1)", left, MathUtil.scaleAndAdd(unit, 59.0F, 100.0F, offsetY), labelColor, "regular"));
                objects.add(BoardLayout.newTextObject("Back pedal (2)", left, 65.0F * unit / 100.0F + offsetY, labelColor, "regular"));
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("Sprint (3)", left, 71.0F * unit / 100.0F + offsetY, labelColor, "regular"), unit, 72.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("Lateral run (4)", pos1, MathUtil.scaleAndAdd(unit, 50.0F, 100.0F, offsetY), labelColor, "regular"), unit, 40.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("Jog (5)", pos2, left + offsetY, labelColor, "regular"), unit, 24.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("10 yds (10 m)", pos3, MathUtil.scaleAndAdd(unit, 81.0F, 100.0F, offsetY), labelColor, "regular"), unit, 70.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("20 yds (15 m)", pos4, MathUtil.scaleAndAdd(unit, 58.0F, 100.0F, offsetY), labelColor, "regular"), unit, 35.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("30 yds (25 m)", pos5, MathUtil.scaleAndAdd(unit, 42.0F, 100.0F, offsetY), labelColor, "regular"), unit, 10.0F, 100.0F);
                float pos7 = DrillUtil.addMarkerAndScale(layout, pos6, pos4, offsetY, objects, unit, 60.0F, 100.0F);
                float pos8 = DrillUtil.addMarkerAndScale(layout, pos7, pos4, offsetY, objects, unit, 85.0F, 100.0F);
                float pos9 = DrillUtil.addMarkerAndScale(layout, pos8, 20.0F * unit / 100.0F, offsetY, objects, unit, 45.0F, 100.0F);
                float pos10 = DrillUtil.addMarkerAndScale(layout, pos6, pos9, offsetY, objects, unit, 75.0F, 100.0F);
                float pos11 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, pos10, offsetY, 11), unit, 7.0F, 100.0F);
                float pos12 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos11, 82.0F * unit / 100.0F, offsetY, 11), unit, 6.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos12, unit * 89.0F / 100.0F, offsetY, 11));
                break;
            }
            // Drill 11: markers chained from the center point, then two cones.
            case 11: {
                float center = 50.0F * unit / 100.0F;
                float pos1 = DrillUtil.addMarkerAndScale(layout, center, center, offsetY, objects, unit, 10.0F, 100.0F);
                float pos2 = DrillUtil.addMarkerAndScale(layout, center, pos1, offsetY, objects, unit, 90.0F, 100.0F);
                float pos3 = DrillUtil.addMarkerAndScale(layout, center, pos2, offsetY, objects, unit, 20.0F, 100.0F);
                float lineY = 70.0F * unit / 100.0F;
                float pos4 = DrillUtil.addMarkerAndScale(layout, pos3, lineY, offsetY, objects, unit, 30.0F, 100.0F);
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos3, pos4, offsetY, objects, unit, 80.0F, 100.0F);
                objects.add(layout.placeCone(pos5, lineY, offsetY));
                objects.add(layout.placeCone(pos5, pos4, offsetY));
                break;
            }
            // Drill 12: a size label followed by markers, several of which reuse an earlier
            // returned position as their other coordinate.
            case 12: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("40 x 30 yards (35 x 25 m)", 5.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 9.0F, 100.0F, offsetY), labelColor, "regular"), unit, 11.0F, 100.0F);
                float pos2 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos1, 46.0F * unit / 100.0F, offsetY, 13), unit, 12.0F, 100.0F);
                float topY = 25.0F * unit / 100.0F;
                BoardObject marker1 = layout.placeMarkerAt(pos2, topY, offsetY, 12);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(17.0F * unit / 100.0F, 63.0F * unit / 100.0F, offsetY, 12), unit, 35.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(topY, pos3, offsetY, 11), unit, 26.0F, 100.0F);
                float midY = 54.0F * unit / 100.0F;
                float pos5 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, midY, offsetY, 11), unit, 45.0F, 100.0F);
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, 31.0F * unit / 100.0F, offsetY, 12), unit, 61.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(midY, pos6, offsetY, 12), unit, 55.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos7, pos5, offsetY, 11), unit, 41.0F, 100.0F);
                float pos9 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos8, pos7, offsetY, 11), unit, 87.0F, 100.0F);
                float pos10 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos9, pos5, offsetY, 13), unit, 75.0F, 100.0F);
                float pos11 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos10, 27.0F * unit / 100.0F, offsetY, 12), unit, 73.0F, 100.0F);
                float pos12 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos11, 65.0F * unit / 100.0F, offsetY, 12), unit, 72.0F, 100.0F);
                float pos13 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos12, 43.0F * unit / 100.0F, offsetY, 11), unit, 81.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos13, 58.0F * unit / 100.0F, offsetY, 11));
                break;
            }
            // Drill 13: a size label, four markers placed with 13, further markers placed with 12
            // and 11, and one marker pair.
            case 13: {
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("40 x 30 yards (35 x 25 m)", 5.0F * unit / 100.0F, MathUtil.scaleAndAdd(unit, 9.0F, 100.0F, offsetY), labelColor, "regular"), unit, 55.0F, 100.0F);
                float rowY = 85.0F * unit / 100.0F;
                float pos2 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos1, rowY, offsetY, 13), unit, 67.0F, 100.0F);
                float pos3 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos2, 87.0F * unit / 100.0F, offsetY, 13), unit, 78.0F, 100.0F);
                float pos4 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos3, rowY, offsetY, 13), unit, 88.0F, 100.0F);
                float pos5 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos4, 90.0F * unit / 100.0F, offsetY, 13), unit, 35.0F, 100.0F);
                float midY = 45.0F * unit / 100.0F;
                float pos6 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos5, midY, offsetY, 12), unit, 25.0F, 100.0F);
                float pos7 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos1, pos6, offsetY, 12), unit, 73.0F, 100.0F);
                float pos8 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos7, 53.0F * unit / 100.0F, offsetY, 12), unit, 65.0F, 100.0F);
                float pos9 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos6, pos8, offsetY, 12), unit, 20.0F, 100.0F);
                BoardObject marker1 = layout.placeMarkerAt(pos9, 27.0F * unit / 100.0F, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                objects.add(layout.placeMarkerAt(49.0F * unit / 100.0F, 61.0F * unit / 100.0F, offsetY, 11));
                float pos10 = DrillUtil.addAndScale(objects, layout.placeMarkerAt(pos1, midY, offsetY, 11), unit, 75.0F, 100.0F);
                objects.add(layout.placeMarkerAt(pos10, pos5, offsetY, 11));
                break;
            }
            // Drill 14: a size label, a Server marker with its label, chained markers, a cone,
            // four poles at -2 and 103 percent of unit, and six marker pairs.
            case 14: {
                float left = 20.0F * unit / 100.0F;
                float pos1 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("30 x 10 yards (25 x 10 m)", left, MathUtil.scaleAndAdd(unit, 110.0F, 100.0F, offsetY), labelColor, "regular"), unit, 51.0F, 100.0F);
                BoardObject server = layout.placeMarkerAt(pos1, pos1, offsetY, 13);
                objects.add(server);
                // The Server label reads the marker's stored x and y and adds labelOffset to y, so
                // it follows wherever placeMarkerAt put the marker.
                float pos2 = DrillUtil.addAndScale(objects, BoardLayout.newTextObject("Server", server.getX(), server.getY() + layout.labelOffset, labelColor, "bold"), unit, 25.0F, 100.0F);
                float pos3 = DrillUtil.addMarkerAndScale(layout, left, pos2, offsetY, objects, unit, 75.0F, 100.0F);
                float pos4 = DrillUtil.addMarkerAndScale(layout, left, pos3, offsetY, objects, unit, 80.0F, 100.0F);
                objects.add(layout.placeCone(pos4, pos2, offsetY));
                float pos5 = DrillUtil.addMarkerAndScale(layout, pos4, pos3, offsetY, objects, unit, 42.0F, 100.0F);
                float topY = -2.0F * unit / 100.0F;
                objects.add(layout.placePole(pos5, topY, offsetY));
                float rightX = 57.0F * unit / 100.0F;
                objects.add(layout.placePole(rightX, topY, offsetY));
                float bottomY = 103.0F * unit / 100.0F;
                objects.add(layout.placePole(pos5, bottomY, offsetY));
                objects.add(layout.placePole(rightX, bottomY, offsetY));
                float x1 = 18.0F * unit / 100.0F;
                float y1 = 35.0F * unit / 100.0F;
                BoardObject marker1 = layout.placeMarkerAt(x1, y1, offsetY, 11);
                objects.add(marker1);
                objects.add(layout.placeMarker(marker1));
                float y2 = 49.0F * unit / 100.0F;
                BoardObject marker2 = layout.placeMarkerAt(left, y2, offsetY, 11);
                objects.add(marker2);
                objects.add(layout.placeMarker(marker2));
                float y3 = 61.0F * unit / 100.0F;
                BoardObject marker3 = layout.placeMarkerAt(x1, y3, offsetY, 11);
                objects.add(marker3);
                objects.add(layout.placeMarker(marker3));
                BoardObject marker4 = layout.placeMarkerAt(pos4, y1, offsetY, 12);
                objects.add(marker4);
                objects.add(layout.placeMarker(marker4));
                BoardObject marker5 = layout.placeMarkerAt(pos4, y2, offsetY, 12);
                objects.add(marker5);
                objects.add(layout.placeMarker(marker5));
                BoardObject marker6 = layout.placeMarkerAt(78.0F * unit / 100.0F, y3, offsetY, 12);
                objects.add(marker6);
                objects.add(layout.placeMarker(marker6));
                break;
            }
            // Every index from 0 to 14 has a case and the range check above rejects the rest, so
            // default is not reached.
            default:
                break;
        }

        // Shift every object by the horizontal board offset
        int count = objects.size();
        // The shift runs once, after all cases, so each drill can be laid out without offsetX;
        // with offsetX 40, an object at 304 ends at 344. count is read before the loop, and the
        // list does not change inside it.
        int i = 0;
        while (i < count) {
            BoardObject object = (BoardObject) objects.get(i);
            i++;
            object.setX(object.getX() + layout.offsetX);
        }

        //Create the lines
        ArrayList lines = layout.createShapeLines(indexDrill);

        // Lines come from the layout for the same drill index and are not shifted by offsetX. The
        // load runs on the drill repository executor; DrillLoadCallback gets the model, the
        // drill's Board, the objects, the lines and a BoardLoadListener bound to this controller.
        BoardLoadListener callback = new BoardLoadListener(this, 0);
        BoardEditor repository = boardState.drillRepository;
        DrillLoadCallback loadCallback = new DrillLoadCallback(boardState, board, objects, lines, callback);
        repository.executor.execute(new ResultMapper(repository, 17), new DispatchHelper(loadCallback, 15));
    }

    /**
     * Passes the event's flags straight to loadBoard and always asks for the page to be
     * highlighted.
     */
    @Subscribe
    public void onLoadGameEvent(LoadGameEvent event) {
        loadBoard(event.boardId, event.editing, event.preserveFrameIndex, event.forceReload, true);
    }

    /**
     * A saved board picked in the playbook: opened in edit mode when asked, with its page
     * highlighted, as a load from LoadGameEvent is.
     */
    @Subscribe
    public void onBoardOpenEvent(BoardOpenEvent event) {
        loadBoard(event.boardId, event.edit, false, false, true);
    }

    /**
     * Loads a game received as BoardData rather than by id. loadingState is reset first, and the
     * load runs with the current board size and forceReload false, through BoardLoadTask to a
     * BoardLoadListener bound to this controller.
     */
    @Subscribe
    public void onLoadSharedGameEvent(LoadSharedGameEvent event) {
        BoardData record = event.boardData;
        loadingState.reset(true);

        BoardLoadListener callback = new BoardLoadListener(this, 1);
        SharedGameRepository repository = boardState.sharedGames;
        Size size = boardState.boardSize;
        BoardLoadTask loadCallback = new BoardLoadTask(boardState, false, callback, 11);
        repository.executor.execute(new LoadSharedGameTask(9, repository, record, size), new DispatchHelper(loadCallback, 15));
    }

    /**
     * The dialog's point is converted to floats and handed to addTextObject, which records the
     * undo entry and refreshes the buttons.
     */
    @Subscribe
    public void onNoteAddedEvent(AddNoteEvent dialogTextSelectedEvent) {
        String text = dialogTextSelectedEvent.text;
        int fontStyle = dialogTextSelectedEvent.textStyle;
        int fontSize = dialogTextSelectedEvent.textSize;
        Point point = dialogTextSelectedEvent.position;
        float x = point.x;
        float y = point.y;
        addTextObject(text, fontStyle, fontSize, x, y);

    }

    /**
     * The view changes first; the model's old text, style and size are then read into the undo
     * action before updateObjectText overwrites them. Swapping those last two steps would make
     * undo restore the new text.
     */
    @Subscribe
    public void onNoteEditedEvent(EditNoteEvent editNoteEvent) {
        int viewId = editNoteEvent.viewId;
        String text = editNoteEvent.text;
        int fontStyle = editNoteEvent.textStyle;
        int fontSize = editNoteEvent.textSize;
        activity.setTextViewStyle(viewId, fontStyle, fontSize, text);
        BoardObject boardObject = boardState.getBoardObject(viewId);

        //set undo action
        String prevText = boardObject.getNote();
        int prevFontStyle = boardObject.getTextStyle();
        int prevFontSize = boardObject.getTextSize();

        // Push text edit undo action
        TextEditUndoAction action = new TextEditUndoAction(8);
        action.objectId = viewId;
        action.note = prevText;
        action.textSize = prevFontSize;
        action.textStyle = prevFontStyle;
        undoHistory.push(action);

        boardState.updateObjectText(fontStyle, fontSize, viewId, text);
        updateUndoButton();
    }

    /**
     * Refresh changes applied to an edited player
     */
    @Subscribe
    public void onPlayerEdited(PlayerEditedEvent playerEditedEvent) {
        // Reloads the edited player by id on the player repository executor. The result passes
        // through a NameCallback into RefreshUsingNamesCallback, which holds the model and a
        // second NameCallback bound to this controller.
        int playerId = playerEditedEvent.playerId;

        NameCallback nameCallback = new NameCallback(this, 3);
        PlayerRepository repository = boardState.playerRepository;
        RefreshUsingNamesCallback refreshCallback = new RefreshUsingNamesCallback(15, boardState, nameCallback);
        repository.executor.execute(new PlayerLoadTask(repository, playerId, 4), new NameCallback(refreshCallback, 8));
    }

    /**
     * Applies the new size to all 22 on-field slots, skipping empty ones; substitute views are not
     * changed.
     */
    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent e) {
        int size = e.size;

        // Update team A players (first 11 players)
        for (int i = 0; i < 11; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) pv.setPlayerSize(size);
        }

        // Update team B players (second 11 players)
        for (int i = 11; i < 22; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) pv.setPlayerSize(size);
        }
    }

    /**
     * Applies the new style to all 22 on-field slots, skipping empty ones; substitute views are
     * not changed.
     */
    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent e) {
        int style = e.style;

        // Update team A players (first 11 players)
        for (int i = 0; i < 11; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) pv.setPlayerStyle(style);
        }

        // Update team B players (second 11 players)
        for (int i = 11; i < 22; i++) {
            PlayerView pv = activity.getPlayerView(i);
            if (pv != null) pv.setPlayerStyle(style);
        }
    }

    /**
     * Reorders a team only if it is one of the two on the board. OrderChangedCallback is told
     * whether the team is teamLayout's first team and carries the six layout values, while
     * applyTeamOrder is told whether it matches the id of boardState.firstTeam.
     */
    @Subscribe
    public void onPlayersOrderChanged(PlayersOrderChangedEvent e) {
        int teamId = e.teamId;
        if (teamId != teamLayout.getFirstTeamId() && teamId != teamLayout.getSecondTeamId()) {
            return;
        }

        int p1w = teamLayout.getFirstTeamShape();
        int p1h = teamLayout.getFirstTeamColor();
        int p2w = teamLayout.getSecondTeamShape();
        int p2h = teamLayout.getSecondTeamColor();
        int fw = teamLayout.getPlayerStyle();
        int fh = teamLayout.getPlayerSize();

        int firstTeamId = teamLayout.getFirstTeamId();
        OrderChangedCallback callback = new OrderChangedCallback(this, teamId == firstTeamId, p1w, p1h, fw, fh, p2w, p2h);
        boardState.applyTeamOrder(teamId == ((Team) boardState.firstTeam.team).getId(), new CallbackAdapter(callback, 7));
    }

    /**
     * Saves the board without an existing game id. The data collected is the same as in
     * onEditGameEvent, but the save runs on GameSaver's executor, and SaveCompletionTask gets the
     * same BoardData with SaveResultCallback, which wraps StateUpdateCallback.
     */
    @Subscribe
    public void onSaveGameEvent(SaveGameEvent event) {
        ArrayList frames = event.frames;
        String name = event.name;
        String description = event.description;
        String clubName = event.clubName;
        String date = event.date;

        activity.showSavingDialog();
        Bitmap bitmap = activity.captureBoard();

        ArrayList saveFrames = boardState.frames;
        StateUpdateCallback callback = new StateUpdateCallback(this, 7);

        // Collect the current board into BoardData
        BoardDataBuilder builder = new BoardDataBuilder();
        builder.sport = boardState.sport;
        builder.mode = boardState.mode;
        builder.color = boardState.boardColor;
        builder.width = boardState.boardSize.getWidth();
        builder.height = boardState.boardSize.getHeight();
        builder.setFirstTeam(boardState.firstTeam);
        builder.setSecondTeam(boardState.secondTeam);
        builder.setLines(boardState.lines);
        builder.frameCount = saveFrames.size();
        builder.setObjects(new ArrayList<>(boardState.objects.values()));
        ArrayList snapshots = new ArrayList<>(boardState.snapshotPlayers.values());
        builder.snapshotPlayers = new ArrayList<>(snapshots);
        builder.setShapes(boardState.shapes);
        BoardData boardData = builder.build();

        GameSaver saver = boardState.saver;
        SaveResultCallback resultCallback = new SaveResultCallback(callback, 9);
        Point pointA = boardState.pointA;
        Point pointB = boardState.pointB;

        saver.executor.execute(
                new SaveGameTask(saver, name, description, clubName, date, boardData, frames,
                        pointA, pointB, saveFrames, bitmap),
                new SaveCompletionTask(saver, boardData, resultCallback, 27, false));
    }

    /**
     * Creates a regular outline centered on the board. The event's fields are used as named: left
     * is the number of corners, top and right go to the Shape as width and height, bottom is the
     * line width and ratio the opacity.
     */
    @Subscribe
    public void onShapeAddedEvent(ElementRect event) {
        int shape = event.left;

        int width = event.top;
        int height = event.right;
        int lineWidth = event.bottom;
        float opacity = event.ratio;

        // Worked example: a board 1040 by 800 gives size 400, so the shape's square box has its
        // top left corner at 320, 200.
        float size = activity.getBoardSize().getWidth() / 2.6f;
        // Calculate top-left so the shape is centered
        PointF point = new PointF((activity.getBoardSize().getWidth() - size) / 2.0F,
                (activity.getBoardSize().getHeight() - size) / 2.0F);
        float left = point.x;
        float top = point.y;
        // Create vertex list based on shape type (number of corners)
        ArrayList<PointF> vertexList = new ArrayList<>();
        // Triangle: apex at the top middle and base along the bottom; for the example box that is
        // 520,200, then 320,600 and 720,600.
        if (shape == 3) {
            ShapeUtil.addVertex(vertexList, 0, size / 2.0F + left, top);
            float bottom = top + size;
            ShapeUtil.addVertex(vertexList, 1, left, bottom);
            ShapeUtil.addVertex(vertexList, 2, size + left, bottom);
        } else if (shape == 4) {
            // Square: fills the box corner to corner, listed clockwise from the top left.
            ShapeUtil.addVertex(vertexList, 0, left, top);
            float right = size + left;
            ShapeUtil.addVertex(vertexList, 1, right, top);
            float bottom = size + top;
            ShapeUtil.addVertex(vertexList, 2, right, bottom);
            ShapeUtil.addVertex(vertexList, 3, left, bottom);
        } else if (shape == 5) {
            // Pentagon: top middle, two side points at sideY, and a bottom edge from a quarter to
            // three quarters of the width.
            ShapeUtil.addVertex(vertexList, 0, size / 2.0F + left, top);
            float sideY = MathUtil.scaleAndAdd(size, 1.3F, 3.0F, top);
            ShapeUtil.addVertex(vertexList, 1, size + left, sideY);
            float bottom = top + size;
            ShapeUtil.addVertex(vertexList, 2, 3.0F * size / 4.0F + left, bottom);
            ShapeUtil.addVertex(vertexList, 3, size / 4.0F + left, bottom);
            ShapeUtil.addVertex(vertexList, 4, left, sideY);
        } else if (shape == 6) {
            // Hexagon: flat top and bottom from a quarter to three quarters of the width, with
            // side points at mid height.
            float innerLeft = size / 4.0F + left;
            ShapeUtil.addVertex(vertexList, 0, innerLeft, top);
            float innerRight = size * 3.0F / 4.0F + left;
            ShapeUtil.addVertex(vertexList, 1, innerRight, top);
            float middle = size / 2.0F + top;
            ShapeUtil.addVertex(vertexList, 2, size + left, middle);
            float bottom = size + top;
            ShapeUtil.addVertex(vertexList, 3, innerRight, bottom);
            ShapeUtil.addVertex(vertexList, 4, innerLeft, bottom);
            ShapeUtil.addVertex(vertexList, 5, left, middle);
        } else {
            // Any other count, not only 7, ends here and gets seven vertices; for the example box
            // the side points sit at y 333.3 and 493.3.
            ShapeUtil.addVertex(vertexList, 0, size / 2.0F + left, top);
            float right = size + left;
            float upper = size / 3.0F + top;
            ShapeUtil.addVertex(vertexList, 1, right, upper);
            float lower = 2.2F * size / 3.0F + top;
            ShapeUtil.addVertex(vertexList, 2, right, lower);
            float bottom = top + size;
            ShapeUtil.addVertex(vertexList, 3, size * 3.0F / 4.0F + left, bottom);
            ShapeUtil.addVertex(vertexList, 4, size / 4.0F + left, bottom);
            ShapeUtil.addVertex(vertexList, 5, left, lower);
            ShapeUtil.addVertex(vertexList, 6, left, upper);
        }
        // The shape goes into the model before it is drawn, and the undo entry holds the same
        // Shape object.
        Shape shape1 = new Shape(shape, width, height, lineWidth, opacity, vertexList);
        boardState.shapes.add(shape1);
        // Draw the shape
        activity.addShape(shape1);
        // Push to undo history
        ShapeAddUndoAction action = new ShapeAddUndoAction(9);
        action.shape = shape1;
        undoHistory.push(action);

        // Analytics
        App.instance.analytics.logEvent("board_shape_added", null);

        // Update undo button state
        updateUndoButton();
    }

    /**
     * Clears the board as clearBoard does, except that loadingState is not reset and substitutes,
     * touch state and the extra objects menu are left alone, then places team A from the tactic's
     * percentages.
     */
    @Subscribe
    public void onTacticsApplied(TacticsAppliedEvent tacticsEvent) {
        Tactic tactic = tacticsEvent.tactic;

        // When the mode is not 1, only the background is drawn in mode 1; boardState.mode keeps
        // its old value.
        if (boardState.mode != 1) {
            activity.updateFieldBackground(boardState.sport, boardState.boardColor, 1);
        }

        boardState.clearLines();
        boardState.objects.clear();
        boardState.snapshotPlayers.clear();
        boardState.clearShapes();
        undoHistory.clear();
        updateUndoButton();

        activity.removeBoardObjects();
        activity.removeSnapshotViews();
        activity.clearShapes();
        activity.clearDrawings();

        // Reset video activity state when tactic is applied
        activity.viewMode = -1;
        activity.savedMode = -1;
        activity.sharedBoard = null;
        activity.infoButton.setVisibility(View.GONE);


        // Load tactic players into the first team
        int size = tactic.getPlayers().size();
        // The count is kept in teamLayout and also persisted under TEAM_A_PLAYERS_COUNT before the
        // model is given the new count.
        teamLayout.teamAPlayerCount = size;
        CommonUtils.putToHawk(size, "TEAM_A_PLAYERS_COUNT");

        int teamId = ((Team) boardState.firstTeam.team).getId();
        boardState.setTeamPlayerCount(teamId, size, new TeamPlayersCallback(this, teamId));

        // Get field dimensions
        int fieldWidth = boardSize.getWidth();
        int fieldHeight = boardSize.getHeight();

        // Position each player
        for (int i = 0; i < size; i++) {
            // Players are placed in list order into slots 0 upward.
            TacticPlayer position = (TacticPlayer) tactic.getPlayers().get(i);

            // Convert tactic percentages to screen coordinates
            double width = fieldWidth;
            // Both axes are mirrored, so percentage 0 maps to the right and bottom edges. For x,
            // width 1000 and xp 30 give 1000 - 300 = 700. For y the step is 1.7 times larger,
            // and every player is shifted down by 2 percent without changing the tactic's data:
            // height 600 and a shifted yp of 20 give 600 - 204 = 396, and a shifted yp near 58.8
            // reaches the top. This uses the controller's boardSize field, which must already be set.
            double xPos = width - position.getXp() * 0.01 * width;
            double height = fieldHeight;
            double yPos = height - 1.7 * height * (position.getYp() + 2) / 100.0;
            int x = (int) xPos;
            int y = (int) yPos;

            // Center the player view on the computed point
            PlayerView view = activity.getPlayerView(i);
            if (view != null) {
                float viewWidth = view.getWidth();
                // The view's height is taken as three quarters of its width rather than measured:
                // a view 80 wide centered on 700, 396 gets its top left corner at 660, 366.
                float viewHeight = (float) (view.getWidth() * 0.75);
                view.setX(x - viewWidth / 2.0F);
                view.setY(y - viewHeight / 2.0F);
                // The model gets the final top left position, after centering.
                activity.playController.boardState.setPlayerPosition(view.getX(), view.getY(), view.getPlayer());
            }

        }

        // syncPlayerViews then puts slots 11 to 21 at the team B starting point and records those
        // positions.
        syncPlayerViews();

    }

    /**
     * Handle TeamChangedEvent - reload the team views
     */
    @Subscribe
    public void onTeamChanged(TeamChangedEvent changedEvent) {
        // Reloads one team's views by reordering that team in the model; TeamChangeCallback is
        // told which team.
        boolean isFirstTeam = changedEvent.isFirstTeam;
        TeamChangeCallback teamChangeCallback = new TeamChangeCallback(this, isFirstTeam, 0);
        boardState.applyTeamOrder(isFirstTeam, teamChangeCallback);
    }

    /**
     * Refreshes the team's views only when it is one of the two teams on the board; colors for any
     * other team are ignored. The return avoids a second id check once the first team has matched.
     */
    @Subscribe
    public void onTeamColorChanged(TeamColorEvent e) {
        int teamId = e.teamId;
        int primaryColor = e.primaryColor;
        int secondaryColor = e.secondaryColor;
        TeamViewRefresher teamViewRefresher = new TeamViewRefresher(this, teamId, primaryColor, secondaryColor);
        if (teamId == ((Team) boardState.firstTeam.team).getId()) {
            teamViewRefresher.refresh();
            return;
        }
        if (teamId == ((Team) boardState.secondTeam.team).getId()) {
            teamViewRefresher.refresh();
        }
    }

    /**
     * Changes a team's player count in the model, with a TeamPlayersCallback for that team.
     */
    @Subscribe
    public void onTeamPlayersCountChanged(PlayersCountEvent event) {
        int teamId = event.teamId;
        int count = event.count;

        TeamPlayersCallback teamPlayersCallback = new TeamPlayersCallback(this, teamId);
        boardState.setTeamPlayerCount(teamId, count, teamPlayersCallback);
    }


    /**
     * Shows frame index, where the next playback starts.
     */
    public final void playFromFrame(int index) {
        // The index is stored in both fields before the range check, so an out-of-range index is
        // still kept as the start point while nothing is drawn; in range, setVideoFrame draws it
        // and stores the same index again.
        pendingDrawIndex = index;
        boardState.currentFrameIndex = index;
        if (index >= 0 && index < boardState.frames.size()) {
            setVideoFrame(index);
        }
    }

    /**
     * Brings the frame controls and the undo button in line with the frames held.
     */
    public final void refreshFrames() {
        // The seek bar gets the frame count and the current index, which is -1 after setVideoFrame
        // found no frames.
        activity.updateFrameSeekBar(boardState.frames.size(), boardState.currentFrameIndex);
        updateUndoButton();
    }

    /**
     * Clears the playback flag, then cancels every animator and every pending handler message.
     */
    public final void stopPlayback() {
        pendingDrawFlag = false;
        cancelAnimations();
    }

    /**
     * Called by the board view after a line or a shape changed.
     */
    public final void onBoardChanged() {
        // Refreshes only the undo and redo buttons.
        updateUndoButton();
    }
}
