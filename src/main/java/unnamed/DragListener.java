/*
 * Routes drag-and-drop events through one listener class whose type field picks the behaviour:
 * type 0 turns a drop into a board change, types 2 and 3 swap players between the two views passed
 * to substitutePlayer, and type 1 and the default only react when a drag starts. All of them share
 * state kept on the activity: pendingAction blocks overlapping drags, pendingView is the view
 * being dragged, touchStartX/Y offset the drop point, and boardView.gridEnabled shows the grid
 * only while a drag runs. Each move drop writes the model, moves the view and records an undo
 * action before refreshing the undo button.
 */
package unnamed;

import android.graphics.Color;
import android.content.ClipData;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.BoardView;
import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class DragListener implements View.OnDragListener {
    public final MainActivity context;
    /**
     * Selects the branch of onDrag; any value other than 0 to 3 falls to the default branch.
     */
    public final int type;
    public DragListener(MainActivity context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        // Holds the refusal result false; cases 2 and 3 overwrite it with their accept decision.
        boolean z = false;
        MainActivity activity = this.context;
        switch (this.type) {
            case 0:
                float x_position = event.getX();
                float y_position = event.getY();
                // Returning false on DRAG_STARTED while another drag is pending tells the
                // framework this listener wants no more events for the new drag; otherwise the
                // flag stays claimed until DRAG_ENDED clears it.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    if (activity.pendingAction) {
                        return z;
                    }
                    activity.pendingAction = true;
                } else if (event.getAction() == DragEvent.ACTION_DROP) {
                    // The grid is switched off before the drop is applied, undoing the
                    // DRAG_STARTED branches of the other types that switched it on.
                    if (activity.playController.containerManager.isGridShown()) {
                        BoardView boardView = activity.boardView;
                        boardView.gridEnabled = false;
                        boardView.invalidate();
                    }
                    ClipData clipData = event.getClipData();
                    // A drop without clip data is refused; returning false from ACTION_DROP makes
                    // getResult() false at DRAG_ENDED, and that branch then shows the hidden view
                    // again.
                    if (clipData == null) {
                        return z;
                    }
                    String clipDataTag = clipData.getDescription().getLabel().toString();
                    // The touch start point is subtracted from the drop point, and that difference
                    // is the position written to the model and the view below.
                    float deltaX = x_position - activity.touchStartX;
                    float deltaY = y_position - activity.touchStartY;
                    if (activity.playController.containerManager.isSnapToGrid()) {
                        // Snap the centre of the dragged view to the nearest grid point
                        BoardView boardView = activity.boardView;
                        float centerX = (activity.pendingView.getWidth() / 2.0f) + deltaX;
                        float centerY = (activity.pendingView.getHeight() / 2.0f) + deltaY;
                        int halfWidth = boardView.getWidth() / 2;
                        int gridSpacing = boardView.gridSpacing;
                        // Example: board width 1000 and spacing 60 give gridOffset 500 % 60 = 20,
                        // so columns sit at 20, 80, 140 and one passes through the board centre. A
                        // 40-wide view with deltaX 100 has centre 120; (120 - 20) / 60 = 1.67
                        // rounds to 2, so the centre snaps to 140 and deltaX becomes 120. Rows
                        // have no offset, so y snaps to multiples of 60.
                        int gridOffset = halfWidth % gridSpacing;
                        float spacing = gridSpacing;
                        Point snapped = new Point(Math.round((centerX - gridOffset) / spacing) * gridSpacing + gridOffset, Math.round(centerY / spacing) * gridSpacing);
                        deltaX = snapped.x - (activity.pendingView.getWidth() / 2.0f);
                        deltaY = snapped.y - (activity.pendingView.getHeight() / 2.0f);
                    }
                    // The clip label set when the drag began selects what the drop does; unknown
                    // labels are refused like a missing clip.
                    switch (clipDataTag) {
                        case "CLIP_DATA_SNAPSHOT_PLAYER_MOVE":
                            BoardAnimationController boardAnimationController = activity.playController;
                            // The old position is read before the model or the view changes, so
                            // the undo action can restore it; new coordinates are truncated to
                            // whole pixels.
                            float x = activity.pendingView.getX();
                            float y = activity.pendingView.getY();
                            int viewId = activity.pendingView.getId();
                            SnapshotPlayer snapshotPlayer = (SnapshotPlayer) boardAnimationController.boardState.snapshotPlayers.get(viewId);
                            // The model changes only when a snapshot player exists for this view
                            // id; the undo entry and the view move happen either way.
                            if (snapshotPlayer != null) {
                                snapshotPlayer.setX(deltaX);
                                snapshotPlayer.setY(deltaY);
                            }
                            UndoHistory undoHistory = boardAnimationController.undoHistory;
                            SnapshotPlayerMoveUndoAction snapshotPlayerMoveUndoAction = new SnapshotPlayerMoveUndoAction(13);
                            snapshotPlayerMoveUndoAction.oldX = (int) x;
                            snapshotPlayerMoveUndoAction.oldY = (int) y;
                            int newX = (int) deltaX;
                            snapshotPlayerMoveUndoAction.newX = newX;
                            int newY = (int) deltaY;
                            snapshotPlayerMoveUndoAction.newY = newY;
                            snapshotPlayerMoveUndoAction.objectId = viewId;
                            undoHistory.add(snapshotPlayerMoveUndoAction);
                            // The view is looked up again by id in objectsContainer; if none is
                            // found, only the model and the undo history change.
                            View existingView = boardAnimationController.activity.objectsContainer.findViewById(viewId);
                            if (existingView != null) {
                                existingView.setX(newX);
                                existingView.setY(newY);
                            }
                            boardAnimationController.updateUndoButton();
                            // The view was hidden when the drag started, so it is shown again at
                            // its new place.
                            activity.pendingView.setVisibility(View.VISIBLE);
                            MainActivity.showEditObjectHint(activity, activity.pendingView);
                            break;
                        case "CLIP_DATA_PLAYER":
                            // For player drags the local state attached to the drag is the
                            // PlayerOnBoard itself. The model gets float coordinates, while
                            // moveTeamPlayer gets them truncated to int.
                            PlayerOnBoard playerOnBoard = (PlayerOnBoard) event.getLocalState();
                            BoardAnimationController boardAnimationController2 = activity.playController;
                            float x2 = activity.pendingView.getX();
                            float y2 = activity.pendingView.getY();
                            int viewId2 = activity.pendingView.getId();
                            boardAnimationController2.boardState.setPlayerPosition(deltaX, deltaY, playerOnBoard);
                            MainActivity mainActivity = boardAnimationController2.activity;
                            int i = (int) deltaX;
                            mainActivity.moveTeamPlayer(i, (int) deltaY, viewId2);
                            UndoHistory undoHistory2 = boardAnimationController2.undoHistory;
                            ResizeUndoAction resizeUndoAction = new ResizeUndoAction(5);
                            resizeUndoAction.oldX = (int) x2;
                            resizeUndoAction.oldY = (int) y2;
                            resizeUndoAction.newX = i;
                            resizeUndoAction.newY = (int) deltaY;
                            resizeUndoAction.objectId = viewId2;
                            undoHistory2.add(resizeUndoAction);
                            boardAnimationController2.updateUndoButton();
                            activity.pendingView.setVisibility(View.VISIBLE);
                            View view2 = activity.pendingView;
                            // The edit-player hint appears at most once: it needs tooltips allowed
                            // and both hint flags at 0. Storing 1 under hint_edit_player blocks
                            // later drops from showing it, and it hides on tap or after 5000 ms.
                            if (activity.canShowTooltip() && activity.hintStore.get("dont_show_hints") == 0 && activity.hintStore.get("hint_edit_player") == 0) {
                                activity.hintStore.put(1, "hint_edit_player");
                                TooltipBuilder tooltip = TooltipBuilder.on(view2);
                                TooltipView tooltipView = (TooltipView) tooltip.tooltip;
                                tooltipView.setColor(Color.BLACK);
                                tooltipView.setPosition(TooltipPosition.TOP);
                                tooltipView.setText(UiUtils.tooltipText(tooltip, 2, 16.0f, activity, R.string.tipEditPlayer));
                                tooltipView.setClickToHide(true);
                                tooltip.autoHide(true, 5000L);
                                tooltipView.setTooltipAnimation(new TooltipAnimation());
                                tooltip.show();
                            }
                            break;
                        case "CLIP_DATA_EXTRA_OBJECT_MOVE":
                            BoardAnimationController boardAnimationController3 = activity.playController;
                            float x3 = activity.pendingView.getX();
                            float y3 = activity.pendingView.getY();
                            int viewId3 = activity.pendingView.getId();
                            // Extra objects are stored by view id, then the matching view is moved
                            // to the truncated coordinates.
                            boardAnimationController3.boardState.setObjectPosition(deltaX, deltaY, viewId3);
                            UndoHistory undoHistory3 = boardAnimationController3.undoHistory;
                            IntCounters intCounters = new IntCounters(3);
                            intCounters.oldX = (int) x3;
                            intCounters.oldY = (int) y3;
                            int newX2 = (int) deltaX;
                            intCounters.newX = newX2;
                            int newY2 = (int) deltaY;
                            intCounters.newY = newY2;
                            intCounters.objectId = viewId3;
                            undoHistory3.add(intCounters);
                            View viewById = boardAnimationController3.activity.objectsContainer.findViewById(viewId3);
                            if (viewById != null) {
                                viewById.setX(newX2);
                                viewById.setY(newY2);
                            }
                            boardAnimationController3.updateUndoButton();
                            activity.pendingView.setVisibility(View.VISIBLE);
                            MainActivity.showEditObjectHint(activity, activity.pendingView);
                            break;
                        case "CLIP_DATA_EXTRA_OBJECT":
                            // For new objects the local state is an Integer object type. A missing
                            // type refuses the drop, 99 opens showAddNoteDialog at the drop point
                            // instead of placing an object, and any other type is added at the
                            // (possibly snapped) position.
                            Integer objectType = (Integer) event.getLocalState();
                            if (objectType == null) {
                                return z;
                            } else if (objectType.intValue() == 99) {
                                activity.showAddNoteDialog(null, 0, (int) deltaX, (int) deltaY);
                                break;
                            } else {
                                activity.playController.addBoardObject(deltaX, deltaY, objectType);
                                break;
                            }
                        default:
                            return z;
                    }
                } else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
                    // Once the drag leaves this view, pendingView is shown again even though the
                    // drag continues.
                    activity.pendingView.setVisibility(View.VISIBLE);
                } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    // DRAG_ENDED hides the grid and releases the pendingAction claim whether or
                    // not the drop happened; a failed or refused drop also makes the dragged view
                    // reappear where it was.
                    if (activity.playController.containerManager.isGridShown()) {
                        BoardView boardView = activity.boardView;
                        boardView.gridEnabled = false;
                        boardView.invalidate();
                    }
                    activity.pendingAction = false;
                    if (!event.getResult()) {
                        activity.pendingView.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true here keeps type 0 subscribed to every later event of the drag.
                return true;
            case 1:
                // Type 1 only turns the grid on and hides the dragged extra object when this
                // listener's view is the one moving; returning false opts out of the rest of the
                // drag.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    if (activity.playController.containerManager.isGridShown()) {
                        BoardView boardView = activity.boardView;
                        boardView.gridEnabled = true;
                        boardView.invalidate();
                    }
                    if (event.getClipDescription().getLabel().equals("CLIP_DATA_EXTRA_OBJECT_MOVE") && view.getId() == activity.pendingView.getId()) {
                        activity.pendingView.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
            case 2:
                // Every listener sees DRAG_STARTED, so the id check hides only the view being
                // dragged. Type 2 accepts the drag only when its label is
                // CLIP_DATA_PLAYER_SUBSTITUTE.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    if (activity.playController.containerManager.isGridShown()) {
                        BoardView boardView = activity.boardView;
                        boardView.gridEnabled = true;
                        boardView.invalidate();
                    }
                    CharSequence label = event.getClipDescription().getLabel();
                    if (label.equals("CLIP_DATA_PLAYER") && view.getId() == activity.pendingView.getId()) {
                        activity.pendingView.setVisibility(View.INVISIBLE);
                    }
                    z = label.equals("CLIP_DATA_PLAYER_SUBSTITUTE");
                } else {
                    if (event.getAction() == DragEvent.ACTION_DROP) {
                        PlayerView playerView = (PlayerView) view;
                        PlayerOnBoard playerOnBoard2 = playerView.getPlayer();
                        ClipData clipData2 = event.getClipData();
                        if (clipData2 != null && clipData2.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER_SUBSTITUTE")) {
                            // The target player comes from this PlayerView and the dragged index
                            // from pendingView, so pendingView has to be a PlayerView during such
                            // drags.
                            PlayerOnBoard draggedPlayer = (PlayerOnBoard) event.getLocalState();
                            BoardAnimationController controller = activity.playController;
                            int targetIndex = playerView.getIndex();
                            int draggedIndex = ((PlayerView) activity.pendingView).getIndex();
                            AnimationFrameState boardState = controller.boardState;
                            BoardSettings settings = controller.containerManager;
                            // Only swap two different players of the same team
                            if (draggedPlayer.getId() == playerOnBoard2.getId() || draggedPlayer.getPlayerData().getTeam().getId() != playerOnBoard2.getPlayerData().getTeam().getId()) {
                                // Refusing here leaves getResult() false, so the dragged view is
                                // shown again when the drag ends.
                                return z;
                            }
                            boardState.swapPlayers(draggedPlayer, playerOnBoard2);
                            // Colours follow the target's team: home colours when it is
                            // boardState.firstTeam, away colours otherwise; both styles are shared
                            // by the two teams.
                            int shirtColor = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.firstTeam.team.getId() ? settings.homeShirtColor() : settings.awayShirtColor();
                            int numberColor = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.firstTeam.team.getId() ? settings.homeNumberColor() : settings.awayNumberColor();
                            int shirtStyle = settings.shirtStyle();
                            int numberStyle = settings.numberStyle();
                            MainActivity mainActivity = controller.activity;
                            // The substitute view at the dragged index and the player view at the
                            // target index are passed; type 3 passes the pair the other way round.
                            mainActivity.substitutePlayer(draggedPlayer, playerOnBoard2, mainActivity.getSubstituteView(draggedIndex), mainActivity.getPlayerView(targetIndex), numberColor, shirtColor, shirtStyle, numberStyle);
                        }
                    } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !event.getResult()) {
                        // Only the listener on the dragged view restores it after a failed drop.
                        if (view.getId() == activity.pendingView.getId()) {
                            activity.pendingView.setVisibility(View.VISIBLE);
                        }
                        return z;
                    }
                    // Any other event, including a drop with another label, is reported as
                    // handled.
                    z = true;
                }
                return z;
            case 3:
                // Type 3 mirrors type 2 in the opposite direction: it hides its view when it is
                // dragged as a substitute and accepts only CLIP_DATA_PLAYER drags.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    CharSequence label2 = event.getClipDescription().getLabel();
                    if (label2.equals("CLIP_DATA_PLAYER_SUBSTITUTE") && view.getId() == activity.pendingView.getId()) {
                        activity.pendingView.setVisibility(View.INVISIBLE);
                    }
                    z = label2.equals("CLIP_DATA_PLAYER");
                } else {
                    if (event.getAction() == DragEvent.ACTION_DROP) {
                        PlayerView playerView2 = (PlayerView) view;
                        PlayerOnBoard playerOnBoard3 = playerView2.getPlayer();
                        ClipData clipData3 = event.getClipData();
                        if (clipData3 != null && clipData3.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER")) {
                            PlayerOnBoard draggedPlayer = (PlayerOnBoard) event.getLocalState();
                            BoardAnimationController controller = activity.playController;
                            int targetIndex = playerView2.getIndex();
                            int draggedIndex = ((PlayerView) activity.pendingView).getIndex();
                            AnimationFrameState boardState = controller.boardState;
                            BoardSettings settings = controller.containerManager;
                            // Only swap two different players of the same team
                            if (draggedPlayer.getId() == playerOnBoard3.getId() || draggedPlayer.getPlayerData().getTeam().getId() != playerOnBoard3.getPlayerData().getTeam().getId()) {
                                return z;
                            }
                            boardState.swapPlayers(draggedPlayer, playerOnBoard3);
                            int shirtColor = playerOnBoard3.getPlayerData().getTeam().getId() == boardState.firstTeam.team.getId() ? settings.homeShirtColor() : settings.awayShirtColor();
                            int numberColor = playerOnBoard3.getPlayerData().getTeam().getId() == boardState.firstTeam.team.getId() ? settings.homeNumberColor() : settings.awayNumberColor();
                            int shirtStyle = settings.shirtStyle();
                            int numberStyle = settings.numberStyle();
                            MainActivity mainActivity = controller.activity;
                            mainActivity.substitutePlayer(draggedPlayer, playerOnBoard3, mainActivity.getPlayerView(draggedIndex), mainActivity.getSubstituteView(targetIndex), numberColor, shirtColor, shirtStyle, numberStyle);
                        }
                    } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !event.getResult()) {
                        if (view.getId() == activity.pendingView.getId()) {
                            activity.pendingView.setVisibility(View.VISIBLE);
                        }
                        return z;
                    }
                    z = true;
                }
                return z;
            default:
                // The default type behaves like type 1 but reacts to
                // CLIP_DATA_SNAPSHOT_PLAYER_MOVE drags.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    if (activity.playController.containerManager.isGridShown()) {
                        BoardView boardView = activity.boardView;
                        boardView.gridEnabled = true;
                        boardView.invalidate();
                    }
                    CharSequence label3 = event.getClipDescription().getLabel();
                    if (label3.equals("CLIP_DATA_SNAPSHOT_PLAYER_MOVE") && view.getId() == activity.pendingView.getId()) {
                        // This hides the snapshot player being moved.
                        activity.pendingView.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
        }
    }
}
