/*
 * Runs the tactics board screen: it binds 11 field views and 9 bench views per team, hosts board
 * objects, notes and snapshot players in objectsContainer, and keeps lines and shapes on the
 * BoardView. A BoardAnimationController held in playController owns the board state; onCreate
 * attaches it only after every view field is bound, and from then on it calls back into the public
 * methods here to place players, add objects and drive video frames. Video playback turns each
 * pair of consecutive frames into posted actions and delayed animators. Video export asks for
 * screen capture through a media projection and prepares a MediaStore row or a folder under the
 * public Movies directory. Settings changes arrive as EventBus events between onStart and onStop,
 * first-use tooltips are gated by flags in hintStore, and onCreate also loads remote config
 * defaults from XML and starts a fetch.
 */
package com.ralsarex.coachboard.ui;

import android.graphics.Color;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.data.models.Line;
import com.ralsarex.coachboard.data.models.LinePoint;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.data.video.VideoFrameObject;
import com.ralsarex.coachboard.data.video.VideoFramePlayer;
import com.ralsarex.coachboard.data.video.VideoFrameSnapshotPlayer;
import com.ralsarex.coachboard.recorder.ScreenRecordService;
import com.ralsarex.coachboard.ui.widget.BadgeAwareImageView;
import com.ralsarex.coachboard.ui.widget.BoardView;
import com.ralsarex.coachboard.ui.widget.PatternView;
import com.ralsarex.coachboard.ui.widget.PlayerView;
import com.ralsarex.coachboard.ui.widget.PremiumAwareImageView;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ActivateContinuation;
import unnamed.ActivityResultRunnable;
import unnamed.AdLoadListener;
import unnamed.AdLoader;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestWrapper;
import com.ralsarex.coachboard.ui.main_board.SaveEditNoteDialogFragment;
import unnamed.AlertListener;
import unnamed.DispatchHelper;
import unnamed.AnimationEndAction;
import unnamed.AppComponents;
import unnamed.AppPreferences;
import unnamed.AppUpgradedEvent;
import unnamed.BallTouchListener;
import unnamed.BallVisibilityEvent;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BillingFlowController;
import unnamed.BitmapUtils;
import unnamed.BoardColorEvent;
import unnamed.BoardListener;
import unnamed.BoardPatterns;
import unnamed.BoardAnimationController;
import unnamed.AnimationFrameState;
import unnamed.BoardsTacticsFragment;
import unnamed.BoardsReadyCallback;
import unnamed.CompleteListener;
import unnamed.ConfigBuilder;
import unnamed.ConfigDefaults;
import unnamed.ConfigFetchCallable;
import unnamed.ConfigHolder;
import unnamed.ConfigMetadata;
import unnamed.ConfigSettings;
import unnamed.ConfigSuccessContinuation;
import unnamed.ConfigValueParser;
import unnamed.ConfirmDialogFragment;
import unnamed.ContextAvailableListener;
import unnamed.DialogConfirmListener;
import unnamed.DirectExecutor;
import unnamed.DragListener;
import unnamed.DragTouchListener;
import unnamed.ErrorReporter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExportBoardEvent;
import unnamed.MultiModeTouchListener;
import unnamed.FetchContinuation;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FrameItemsAction;
import unnamed.FrameMaps;
import unnamed.FrameStartAction;
import unnamed.GestureWrapper;
import unnamed.GlobalLayoutDispatcher;
import unnamed.GridModeEvent;
import unnamed.HintStore;
import unnamed.HostComponent;
import unnamed.InsetsHelper;
import unnamed.IntentDataAction;
import unnamed.InterstitialAdHolder;
import unnamed.ItemActionListener;
import unnamed.LifecycleHub;
import unnamed.LoadedAd;
import unnamed.MainActivityAction;
import unnamed.MainActivityCallbacks;
import unnamed.MainHost;
import unnamed.ManagerAdDialog;
import unnamed.BoardViewModel;
import unnamed.MultiAnimatorListener;
import unnamed.PlayerView2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.PlayerDoubleTapListener;
import unnamed.PlayerPosition;
import unnamed.PlayerSizeEvent;
import unnamed.PlayerStyleEvent;
import unnamed.PremiumDialogHelper;
import unnamed.PremiumDialogListener;
import unnamed.PresenterAction;
import unnamed.PurchasesQuery;
import unnamed.RatingActionListener;
import unnamed.RatingButtonListener;
import unnamed.RatingDialog;
import unnamed.RatingDialogBuilder;
import unnamed.RatingShowListener;
import unnamed.RecordVideoListener;
import unnamed.RemoteConfigFetcher;
import unnamed.RemoteConfigInstance;
import unnamed.RemoteConfigProvider;
import unnamed.RemoteConfigStore;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;
import unnamed.ScreenRecorder;
import unnamed.SeekListener;
import unnamed.ShareBoardEvent;
import unnamed.SystemUiHelper;
import unnamed.TaskRunner;
import unnamed.TextBuilders;
import unnamed.ToolModes;
import unnamed.ToolbarActionListener;
import unnamed.TooltipAnimation;
import unnamed.TooltipBuilder;
import unnamed.TooltipPosition;
import unnamed.TooltipView;
import unnamed.TrainingSessionFragment;
import unnamed.UiUtils;
import unnamed.VideoFrameData;

/**
 * Main board screen. It owns the field players, substitutes, board objects, drawing layer, video
 * frames and screen recording. BoardAnimationController drives it through the public methods below.
 */
public class MainActivity extends BaseActivity implements MainHost, BoardListener {
    /**
     * Ad unit id handed to AdLoader.load in onStart when an interstitial is requested for a
     * non-premium user.
     */
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final int NO_FLAGS;
    public ViewGroup toolbar;
    public ContentResolver contentResolver;
    public ViewGroup videoToolbar;
    /**
     * Row values for the exported video in MediaStore. onActivityResult fills them and inserts
     * them to get videoUri on API 29 and later. publishRecording clears them and reuses them to
     * write is_pending 0 to that same uri, but only when screenRecorder.useMediaStore is set,
     * which happens on that same path.
     */
    public ContentValues videoValues;
    public ViewGroup bottomDrawingActions;
    public Uri videoUri;
    /**
     * Floating copy of a player that animateSubstitution slides from the bench spot to the field
     * spot; the real field and bench views are rebound before it moves.
     */
    public PlayerView substituteAnimView;
    public Button cancelButton;
    public ImageView saveButton;
    public ImageView saveButton2;
    public ImageView videoButton;
    public ImageView resetButton;
    public BadgeAwareImageView settingsButton;
    public ImageView loadButton;
    public ImageView shareBoardButton;
    public FrameLayout objectButtonContainer;
    public ImageView boardObjectsButton;
    public PopupWindow popupWindow;
    /**
     * Built on first use by showSavingDialog and reused after that, so its message and style are
     * set only once.
     */
    public ProgressDialog savingDialog;
    public FrameLayout drawingButtonContainer;
    public FrameLayout substitutesButtonContainer;
    public PremiumAwareImageView substitutesButton;
    public ViewGroup premiumLoadingView;
    public FrameLayout fieldFrame;
    public View pendingView;
    public BoardView boardView;
    /**
     * Touch start coordinates; resetTouchState puts both back to 0 together with pendingAction.
     */
    public float touchStartX;
    public AppCompatImageView undoButton;
    public float touchStartY;
    public AppCompatImageView redoButton;
    public HostComponent hostComponent;
    public AppCompatImageView objectsActionButton;
    /**
     * Board state owner and playback driver. onCreate dereferences it, so it has to be set before
     * onCreate runs; onCreate attaches it to this screen, and onDestroy detaches it and clears its
     * activity link.
     */
    public BoardAnimationController playController;
    public AppCompatImageView pauseVideoButton;
    /**
     * Preferences wrapper. Its raw prefs hold session_count and session_start, written in onStart
     * and read by the ad checks, and app_base_version, written on the first start.
     */
    public AppPreferences preferences;
    public AppCompatImageView addFrameButton;
    /**
     * Integer flags keyed by hint name, 0 meaning not yet shown. Each tooltip sets its own flag to
     * 1 before showing, and dont_show_hints set to 1 blocks every hint.
     */
    public HintStore hintStore;
    public AppCompatImageView playVideoButton;
    public PremiumDialogHelper premiumHelper;
    public SeekBar frameSeekBar;
    public AppCompatImageView removeFrameButton;
    public ImageView saveVideoButton;
    public PremiumAwareImageView exportVideoButton;
    public TextView recordHeaderText;
    public TextView frameCounterText;
    public int lastBoardId;
    public ImageView infoButton;
    /**
     * applyModeLayout writes the same board id into savedMode and viewMode.
     */
    public int savedMode;
    public ViewGroup actionArrowsLayout;
    public int viewMode;
    public FrameLayout extraObjectsMenu;
    /**
     * A board opened from a share. While it is set, openSaveBoardFragment saves it with its own
     * name, notes, points and frame count, and showGameDetails edits it in place; applyModeLayout
     * clears it.
     */
    public Board sharedBoard;
    public ImageView defaultBall;
    /**
     * Frame seek listener, created once by enterVideoMode. updateFrameSeekBar detaches it while
     * moving the bar and attaches it again, so code-driven progress changes do not reach it.
     */
    public SeekListener seekListener;
    public ImageView reorderPlayersButton;
    public LinearLayout teamASubstitutes;
    /**
     * Set when a video export starts; onActivityResult turns it into the hex part of the output
     * file name.
     */
    public long recordingStartTime;
    public LinearLayout teamBSubstitutes;
    /**
     * Created by enterVideoMode if missing. startScreenCapture and the capture branch of
     * onActivityResult read it without a null check, so video mode must have been entered before
     * either runs.
     */
    public ScreenRecorder screenRecorder;
    public TextView firstTeamPositionText;
    /**
     * Holder whose ad is requested in onStart through AdLoadListener and shown by
     * maybeShowInterstitialAd; both steps are skipped while the holder is null.
     */
    public InterstitialAdHolder interstitialAd;
    public TextView secondTeamPositionText;
    /**
     * Parent of every draggable board item: field and bench player views, objects, notes and
     * snapshot players. removeBoardObjects and removeSnapshotViews choose what to remove by view
     * type.
     */
    public RelativeLayout objectsContainer;
    /**
     * Root of the board picture: captureBoard copies it to a bitmap, getBoardSize reports its
     * size, and containerDragListener receives drops on it.
     */
    public RelativeLayout mainContainer;
    public PatternView boardBackground;
    /**
     * Set while openBoardsFragment waits for the boards cache, so a second tap does not register a
     * second completion callback.
     */
    public boolean waitingForBoards;
    public ImageView boardLines;
    /**
     * Premium badge layouts gathered by inflateExtraObjectsMenu; cleared and refilled each time
     * the menu is inflated, then hidden or shown as the premium state changes.
     */
    public final ArrayList premiumBadges;
    /**
     * Field views: slot i of team A is combined player index i and slot i of team B is index 11 +
     * i, as getPlayerView resolves them.
     */
    public final PlayerView[] teamAPlayers;
    public final PlayerView[] teamBPlayers;
    /**
     * Bench views: team A slots are combined substitute indices 0-8 and team B slots 9-17, as
     * getSubstituteView resolves them.
     */
    public final PlayerView[] teamASubstituteViews;
    public final PlayerView[] teamBSubstituteViews;
    /**
     * Set by onRecordError and cleared when a new video export starts.
     */
    public boolean recordingFailed;
    /**
     * When true, onResume shows no hint and no ad; openBoardsFragment sets it, while
     * openSaveBoardFragment and openMessenger clear it.
     */
    public boolean skipHints;
    public boolean drawingMode;
    public boolean animationRunning;
    public boolean menuShown;
    /**
     * The export waiting on the storage permission. It is assigned after requestPermissions
     * returns, which still precedes onRequestPermissionsResult because that result arrives in a
     * later callback; that handler reads it without a null check.
     */
    public ExportBoardEvent pendingExport;
    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy removes
     * hintRunnable from it.
     */
    public final Handler mainHandler;
    public final MainActivityAction hintRunnable;
    /**
     * One listener shared by every item of the extra objects menu.
     */
    public final MultiModeTouchListener extraObjectTouchListener;
    /**
     * Drop listener for mainContainer, installed in onCreate.
     */
    public final DragListener containerDragListener;
    // True while a drag started on the board is running, so a second drag cannot start.
    public boolean pendingAction;
    // True while the substitution animation runs.
    public boolean pendingSave;
    // View id of the object selected on the board, which the object popup acts on.
    public int pendingLayoutMode;
    // The controls video mode swaps: the main toolbar and redo button for the video toolbar and
    // the objects button.
    public View frameEditPanel;
    public View playbackPanel;
    public View startVideoButton;
    public View stopVideoButton;

    static {
        NO_FLAGS = 0;
    }

    public MainActivity() {
        // AppCompatActivity's own constructor registers the "androidx:appcompat" state provider;
        // the listener below gives this screen its dependencies once it has a context.
        addOnContextAvailableListener(new ContextAvailableListener(this));
        premiumBadges = new ArrayList<>();
        // The arrays are sized here, but onCreate fills each slot from the layout; until then
        // every slot is null.
        teamAPlayers = new PlayerView[11];
        teamBPlayers = new PlayerView[11];
        teamASubstituteViews = new PlayerView[9];
        teamBSubstituteViews = new PlayerView[9];
        recordingFailed = false;
        skipHints = false;
        drawingMode = false;
        animationRunning = false;
        menuShown = false;
        pendingExport = null;
        mainHandler = new Handler(Looper.getMainLooper());
        hintRunnable = new MainActivityAction(this, 3);
        extraObjectTouchListener = new MultiModeTouchListener(this, 1);
        containerDragListener = new DragListener(this, 0);
    }

    /**
     * Copies team look and player data onto a view. Shape and colour are stored on the view first
     * because updatePlayerState reads them back from it. Player data is applied only when player
     * is non-null and the view already holds a PlayerOnBoard; a photo hides the shape view, no
     * photo redraws the shape and shows it. Style and size are applied in every case, so passing a
     * null player still restyles the view.
     */
    public static void applyPlayerData(PlayerView view, Player player, int shape, int teamColor, int style, int size) {
        view.shape = shape;
        view.teamColor = teamColor;
        if (player != null) {
            PlayerOnBoard board = view.player;
            if (board != null) {
                board.setPlayerData(player);
                view.setPlayerNumber(view.player);
                view.setPLayerName(player.getName());
                if (player.getImage() != null) {
                    view.setPlayerImage(player.getImage());
                    view.shapeView.setVisibility(View.INVISIBLE);
                } else {
                    view.updatePlayerState(view.shape, view.teamColor);
                    view.shapeView.setVisibility(View.VISIBLE);
                }
            }
        }
        view.setPlayerStyle(style);
        view.setPlayerSize(size);
    }

    /**
     * setPlayer has to come first: applyPlayerData writes into view.player and skips all player
     * data while it is null. The player data is taken from board, so board must be non-null.
     */
    public static void bindPlayer(PlayerView view, PlayerOnBoard board, int shape, int teamColor, int style, int size) {
        view.setPlayer(board);
        applyPlayerData(view, board.getPlayerData(), shape, teamColor, style, size);
    }

    public static void moveView(View view, float x, float y) {
        view.setX(x);
        view.setY(y);
    }

    /**
     * Each hint is marked as seen before it is shown, so it appears at most once.
     */
    public static void showEditObjectHint(MainActivity activity, View view) {
        // Three gates: no tooltip already on screen, hints not switched off globally, and this
        // hint not yet seen.
        if (activity.canShowTooltip() && activity.hintStore.get("dont_show_hints") == 0
                && activity.hintStore.get("hint_edit_object") == 0) {
            activity.hintStore.set(1, "hint_edit_object");
            TooltipBuilder builder = TooltipBuilder.on(view);
            TooltipView tooltip = (TooltipView) builder.tooltip;
            tooltip.setColor(Color.BLACK);
            tooltip.setPosition(TooltipPosition.TOP);
            tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, activity, com.ralsarex.coachboard.R.string.board_tip_edit_object));
            tooltip.setClickToHide(true);
            // The tooltip hides itself after 5000 ms unless it is tapped first.
            builder.autoHide(true, 5000L);
            tooltip.setTooltipAnimation(new TooltipAnimation());
            builder.show();
        }
    }

    /**
     * Binds a team B slot with no range check, so index must be 0-10 or the array access throws.
     * The returned position is the x and y passed in, whereas placeTeamAPlayer reads it back from
     * the view.
     */
    public final PlayerPosition placeTeamBPlayer(PlayerOnBoard board, int index, boolean visible, float x, float y,
            int shape, int teamColor, int style, int size) {
        PlayerView view = teamBPlayers[index];
        bindPlayer(view, board, shape, teamColor, style, size);
        view.setX(x);
        view.setY(y);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.getId();
        return new PlayerPosition(x, y);
    }

    public final void showResetBoardHint(View view) {
        // Same three gates as the other hints, keyed on hint_reset_board; a hide callback from
        // MainActivityCallbacks is attached to this one.
        if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_reset_board") == 0) {
            hintStore.set(1, "hint_reset_board");
            TooltipBuilder builder = TooltipBuilder.on(view);
            TooltipView tooltip = (TooltipView) builder.tooltip;
            tooltip.setColor(Color.BLACK);
            tooltip.setPosition(TooltipPosition.BOTTOM);
            tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.tipReset));
            tooltip.setClickToHide(true);
            builder.autoHide(true, 5000L);
            tooltip.setTooltipAnimation(new TooltipAnimation());
            tooltip.setListenerHide(new MainActivityCallbacks(this, 10));
            builder.show();
        }
    }

    /**
     * Schedules playback of frames: for each pair of consecutive frames it posts the frame start,
     * shape and line updates at the pair's delay and collects animators for every player, object
     * and snapshot player that changes. Animators are only added to the animators list here;
     * nothing in this method starts them. The objects and snapshotPlayers maps are keyed by view
     * id, as returned by addBoardObjectView, addBoardNoteView and addSnapshotPlayerView. The
     * exporting flag is only passed on to the end action.
     */
    public final void scheduleFrameAnimations(ArrayList frames, HashMap objects, HashMap snapshotPlayers,
            ArrayList animators, Handler handler, boolean exporting) {
        // Starts at 1 so each step pairs frame i - 1 with frame i; with fewer than two frames
        // there are no steps.
        for (int i = 1; i < frames.size(); i++) {
            int previous = i - 1;
            VideoFrameData previousFrame = (VideoFrameData) frames.get(previous);
            VideoFrameData frame = (VideoFrameData) frames.get(i);
            long step = previous;
            // each frame gets a 200 ms pause plus a 1600 ms move
            long delay = step * 200L + step * 1600L;
            BoardAnimationController playController = this.playController;
            int size = frames.size();
            // The frame start, shape and line updates go to the given handler with the same delay
            // that is passed to the step's animators.
            handler.postDelayed(new FrameStartAction(playController, this, size, previous), delay);
            BoardAnimationController shapesPresenter = this.playController;
            ArrayList shapes = frame.shapes;
            FrameItemsAction itemsAction = new FrameItemsAction();
            itemsAction.playController = shapesPresenter;
            itemsAction.items = shapes;
            handler.postDelayed(itemsAction, delay);
            BoardAnimationController linesPresenter = this.playController;
            ArrayList lines = frame.lines;
            handler.postDelayed(new TaskRunner(28, linesPresenter, lines), delay);
            // Frame players keyed by animation object id, so views are matched to frame entries by
            // getAniObjID rather than by slot.
            HashMap previousPlayers = FrameMaps.playersById(previousFrame.players);
            HashMap nextPlayers = FrameMaps.playersById(frame.players);
            for (PlayerView view : teamAPlayers) {
                PlayerOnBoard player = view.getPlayer();
                VideoFramePlayer fromPlayer = (VideoFramePlayer) previousPlayers.get(player.getAniObjID());
                VideoFramePlayer toPlayer = (VideoFramePlayer) nextPlayers.get(player.getAniObjID());
                // A player missing from the target frame is only logged and keeps its position.
                if (toPlayer == null) {
                    Log.d("PLAYER", "NO FRAME PLAYER: " + player.getAniObjID() + " frame=" + i);
                } else if (player.getX() != toPlayer.getX() || player.getY() != toPlayer.getY()) {
                    Log.d("PLAYER", TextBuilders.concat("FRAME: ", previous, " MOVED: ").append(player.getAniObjID()).toString());
                    Path path = new Path();
                    // The path starts at the previous frame's position when that frame has the
                    // player, otherwise at the view's current position.
                    if (fromPlayer != null) {
                        path.moveTo(fromPlayer.getX(), fromPlayer.getY());
                    } else {
                        path.moveTo(view.getX(), view.getY());
                    }
                    path.lineTo(toPlayer.getX(), toPlayer.getY());
                    // One animator moves both X and Y along the two-point path, with 1600 ms and
                    // the step's delay passed to setTiming.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 1600L, delay);
                    animators.add(animator);
                }
            }
            // Team B follows exactly the same rules as team A.
            for (PlayerView view : teamBPlayers) {
                PlayerOnBoard player = view.getPlayer();
                VideoFramePlayer fromPlayer = (VideoFramePlayer) previousPlayers.get(player.getAniObjID());
                VideoFramePlayer toPlayer = (VideoFramePlayer) nextPlayers.get(player.getAniObjID());
                if (toPlayer == null) {
                    Log.d("PLAYER", "NO FRAME PLAYER: " + player.getAniObjID() + " frame=" + i);
                } else if (player.getX() != toPlayer.getX() || player.getY() != toPlayer.getY()) {
                    Log.d("PLAYER", TextBuilders.concat("FRAME: ", previous, " MOVED: ").append(player.getAniObjID()).toString());
                    Path path = new Path();
                    if (fromPlayer != null) {
                        path.moveTo(fromPlayer.getX(), fromPlayer.getY());
                    } else {
                        path.moveTo(view.getX(), view.getY());
                    }
                    path.lineTo(toPlayer.getX(), toPlayer.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 1600L, delay);
                    animators.add(animator);
                }
            }
            // Each object falls into one of three cases by its presence in the two frames:
            // appearing, disappearing, or present in the target frame.
            HashMap previousObjects = FrameMaps.objectsById(previousFrame.objects);
            HashMap nextObjects = FrameMaps.objectsById(frame.objects);
            for (Integer viewId : (Set<Integer>) objects.keySet()) {
                BoardObject object = (BoardObject) objects.get(viewId);
                View view = findViewById(viewId);
                VideoFrameObject fromObject = (VideoFrameObject) previousObjects.get(object.getAniObjID());
                VideoFrameObject toObject = (VideoFrameObject) nextObjects.get(object.getAniObjID());
                // Appearing: zero-length animators at the step's delay place the view at the
                // target point, make it opaque and set its scale and rotation at once, so it pops
                // in rather than sliding.
                if (fromObject == null && toObject != null) {
                    Log.d("OBJECT", TextBuilders.concat("FRAME: ", previous, " ADDED: ").append(object.getAniObjID()).toString());
                    Path path = new Path();
                    path.moveTo(toObject.getX(), toObject.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 0L, delay);
                    animators.add(animator);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F});
                    UiUtils.setTiming(alphaAnimator, 0L, delay);
                    animators.add(alphaAnimator);
                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                            new float[]{BoardObject.scaleFactor(toObject.getScale())});
                    UiUtils.setTiming(scaleXAnimator, 0L, delay);
                    animators.add(scaleXAnimator);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
                            new float[]{BoardObject.scaleFactor(toObject.getScale())});
                    UiUtils.setTiming(scaleYAnimator, 0L, delay);
                    animators.add(scaleYAnimator);
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",
                            new float[]{toObject.getRotation()});
                    UiUtils.setTiming(rotationAnimator, 0L, delay);
                    animators.add(rotationAnimator);
                } else if (fromObject != null && toObject == null) {
                    Log.d("OBJECT", TextBuilders.concat("FRAME: ", previous, " DELETED: ").append(object.getAniObjID()).toString());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F});
                    UiUtils.setTiming(animator, 0L, delay);
                    animators.add(animator);
                } else if (toObject != null) {
                    Log.d("OBJECT", TextBuilders.concat("FRAME: ", previous, " MOVED: ").append(object.getAniObjID()).toString());
                    Path path = new Path();
                    if (fromObject != null) {
                        path.moveTo(fromObject.getX(), fromObject.getY());
                    } else {
                        path.moveTo(toObject.getX(), toObject.getY());
                    }
                    path.lineTo(toObject.getX(), toObject.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 1600L, delay);
                    animators.add(animator);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F});
                    UiUtils.setTiming(alphaAnimator, 0L, delay);
                    animators.add(alphaAnimator);
                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                            new float[]{BoardObject.scaleFactor(toObject.getScale())});
                    UiUtils.setTiming(scaleXAnimator, 0L, delay);
                    animators.add(scaleXAnimator);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
                            new float[]{BoardObject.scaleFactor(toObject.getScale())});
                    UiUtils.setTiming(scaleYAnimator, 0L, delay);
                    animators.add(scaleYAnimator);
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",
                            new float[]{toObject.getRotation()});
                    UiUtils.setTiming(rotationAnimator, 0L, delay);
                    animators.add(rotationAnimator);
                    // Note text, style and size are set right away while scheduling, not through
                    // an animator, so after the loop each note shows the values from the last
                    // frame that reaches this branch for it.
                    if (view instanceof TextView) {
                        TextView noteView = (TextView) view;
                        noteView.setTypeface(null, toObject.getTextStyle());
                        noteView.setTextSize(toObject.getTestSize());
                        noteView.setText(toObject.getNote());
                    }
                }
            }
            // Snapshot players follow the object rules, without the scale animators.
            HashMap previousSnapshots = FrameMaps.snapshotPlayersById(previousFrame.snapshotPlayers);
            HashMap nextSnapshots = FrameMaps.snapshotPlayersById(frame.snapshotPlayers);
            for (Integer viewId : (Set<Integer>) snapshotPlayers.keySet()) {
                SnapshotPlayer player = (SnapshotPlayer) snapshotPlayers.get(viewId);
                View view = findViewById(viewId);
                VideoFrameSnapshotPlayer fromPlayer = (VideoFrameSnapshotPlayer) previousSnapshots.get(player.getAniObjID());
                VideoFrameSnapshotPlayer toPlayer = (VideoFrameSnapshotPlayer) nextSnapshots.get(player.getAniObjID());
                if (fromPlayer == null && toPlayer != null) {
                    Log.d("SNAPSHOT PLAYER", TextBuilders.concat("FRAME: ", previous, " ADDED: ").append(player.getAniObjID()).toString());
                    Path path = new Path();
                    path.moveTo(toPlayer.getX(), toPlayer.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 0L, delay);
                    animators.add(animator);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F});
                    UiUtils.setTiming(alphaAnimator, 0L, delay);
                    animators.add(alphaAnimator);
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",
                            new float[]{toPlayer.getRotation()});
                    UiUtils.setTiming(rotationAnimator, 0L, delay);
                    animators.add(rotationAnimator);
                } else if (fromPlayer != null && toPlayer == null) {
                    Log.d("SNAPSHOT PLAYER", TextBuilders.concat("FRAME: ", previous, " DELETED: ").append(player.getAniObjID()).toString());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F});
                    UiUtils.setTiming(animator, 0L, delay);
                    animators.add(animator);
                } else if (toPlayer != null) {
                    Log.d("SNAPSHOT PLAYER", TextBuilders.concat("FRAME: ", previous, " MOVED: ").append(player.getAniObjID()).toString());
                    Path path = new Path();
                    if (fromPlayer != null) {
                        path.moveTo(fromPlayer.getX(), fromPlayer.getY());
                    } else {
                        path.moveTo(toPlayer.getX(), toPlayer.getY());
                    }
                    path.lineTo(toPlayer.getX(), toPlayer.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                    UiUtils.setTiming(animator, 1600L, delay);
                    animators.add(animator);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F});
                    UiUtils.setTiming(alphaAnimator, 0L, delay);
                    animators.add(alphaAnimator);
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",
                            new float[]{toPlayer.getRotation()});
                    UiUtils.setTiming(rotationAnimator, 0L, delay);
                    animators.add(rotationAnimator);
                }
            }
        }
        // The end action is posted once the last move has finished: with 3 frames the steps start
        // at 0 and 1800 ms, and (3 - 2) × 200 + (3 - 1) × 1600 = 3400 ms, which is 1800 + 1600.
        // With a single frame the delay works out to -200 ms, which Handler treats as 0.
        AnimationEndAction endAction = new AnimationEndAction(this, frames, exporting);
        long moveTime = (frames.size() - 1) * 1600L;
        handler.postDelayed(endAction, (frames.size() - 2) * 200L + moveTime);
    }

    /**
     * Opens the save/edit form with one of three argument sets. A shared board passes its own
     * name, notes, points and progressions and ignores isVideo. A boardId above 0 asks to edit
     * that board under the back stack name editBoard. Otherwise a new board is saved under
     * SaveBoardFragment. Hints are switched off while the form is open, and skipHints is cleared.
     */
    public final void openSaveBoardFragment(int boardId, boolean isVideo) {
        boolean notVideo = false;
        skipHints = false;
        setHintsEnabled(false);
        Board sharedBoard = this.sharedBoard;
        String tag = "SaveBoardFragment";
        androidx.fragment.app.Fragment fragment;
        if (sharedBoard != null) {
            // More than one frame makes the shared board a video; zero or one frame saves it as a
            // still board.
            boolean hasFrames = sharedBoard.getFrames() > 1 ? true : notVideo;
            Bundle bundle = new Bundle();
            bundle.putBoolean("SharedBoard", true);
            bundle.putBoolean("BoardIsVideo", hasFrames);
            bundle.putString("SharedBoardName", sharedBoard.getName());
            bundle.putString("SharedBoardDesc", sharedBoard.getNotes());
            bundle.putString("SharedBoardPoints", sharedBoard.getPoints());
            bundle.putString("SharedBoardProgressions", sharedBoard.getProgressions());
            fragment = new SaveEditBoardDialogFragment();
            fragment.setArguments(bundle);
        } else {
            Bundle bundle = new Bundle();
            if (boardId > 0) {
                bundle.putInt("BoardToEditId", boardId);
            }
            bundle.putBoolean("BoardIsVideo", isVideo);
            fragment = new SaveEditBoardDialogFragment();
            fragment.setArguments(bundle);
            if (boardId > 0) {
                tag = "editBoard";
            }
        }
        FragmentManager manager = fragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The form is added over the board rather than replacing it and goes on the back stack, so
        // back returns to the board; updateHintsState reads the back stack names.
        transaction.add(com.ralsarex.coachboard.R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public final boolean canShowTooltip() {
        // A visible tooltip carries the id tooltipID. setHintsEnabled(false) renames it to
        // tooltipHiddenID, which lets this return true again while the old tooltip is still
        // attached.
        return findViewById(com.ralsarex.coachboard.R.id.tooltipID) == null;
    }

    public final void showSavingDialog() {
        // Created once, indeterminate and not dismissed by outside taps; every later call only
        // shows the same dialog again.
        if (savingDialog == null) {
            (savingDialog = new ProgressDialog(this)).setProgressStyle(0);
            savingDialog.setMessage(getString(com.ralsarex.coachboard.R.string.saving));
            savingDialog.setIndeterminate(true);
            savingDialog.setCanceledOnTouchOutside(false);
        }
        savingDialog.show();
    }

    public final void clearLines() {
        // Drops the line being drawn and every finished line; shapes are left alone.
        BoardView boardView = this.boardView;
        boardView.currentLine = null;
        boardView.finishedLines.clear();
        boardView.invalidate();
    }

    /**
     * Adds a draggable, rotated snapshot player and returns its generated id, which callers use as
     * the key of the snapshot players map read by scheduleFrameAnimations. Its children are not
     * clipped, so content past its bounds stays visible.
     */
    public final int addSnapshotPlayerView(SnapshotPlayer player, float x, float y) {
        PlayerView2 view = new PlayerView2(this);
        view.setPlayer(player);
        view.setClipChildren(false);
        view.setX(x);
        view.setY(y);
        view.setRotation(player.getRotationAngle());
        view.setId(View.generateViewId());
        view.setOnTouchListener(new DragTouchListener(this, view, new GestureWrapper(this, new ItemActionListener(this, view, 0))));
        view.setOnDragListener(new DragListener(this, 4));
        objectsContainer.addView(view);
        return view.getId();
    }

    public final void clearShapes() {
        // Removes every shape but leaves the lines.
        BoardView boardView = this.boardView;
        boardView.shapes.clear();
        boardView.invalidate();
    }

    /**
     * Binds both benches and shows them. Team A entries fill combined substitute indices 0-8 and
     * team B entries start at 9; a null entry hides its slot, and an index with no view is
     * skipped.
     */
    public final void setSubstitutePlayers(PlayerOnBoard[] teamA, PlayerOnBoard[] teamB, int teamAShape, int teamBShape,
            int teamAColor, int teamBColor, int style, int size) {
        selectToolButton(2);
        teamASubstitutes.setVisibility(View.VISIBLE);
        teamBSubstitutes.setVisibility(View.VISIBLE);
        for (int i = 0; i < teamA.length; i++) {
            PlayerView view = getSubstituteView(i);
            PlayerOnBoard board = teamA[i];
            if (board != null && view != null) {
                bindPlayer(view, board, teamAShape, teamAColor, style, size);
                view.setVisibility(View.VISIBLE);
            } else if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0; i < teamB.length; i++) {
            PlayerView view = getSubstituteView(i + 9);
            PlayerOnBoard board = teamB[i];
            if (board != null && view != null) {
                bindPlayer(view, board, teamBShape, teamBColor, style, size);
                view.setVisibility(View.VISIBLE);
            } else if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Walks from the end so removing a child does not shift the ones still to visit; every child
     * that is not a PlayerView goes, so field and bench players stay.
     */
    public final void removeBoardObjects() {
        for (int i = objectsContainer.getChildCount() - 1; i >= 0; i--) {
            if (!(objectsContainer.getChildAt(i) instanceof PlayerView)) {
                objectsContainer.removeViewAt(i);
            }
        }
    }

    /**
     * Swaps two players and animates the incoming one from the bench spot to the field spot. Both
     * real views are rebound before the animation starts, so the board is already in its final
     * state and only substituteAnimView moves, for 300 ms at constant speed. Nothing happens if
     * either view is null.
     */
    public final void animateSubstitution(PlayerOnBoard outgoing, PlayerOnBoard incoming, PlayerView fieldView,
            PlayerView benchView, int shape, int teamColor, int style, int size) {
        if (fieldView != null && benchView != null) {
            int[] fieldLocation = new int[2];
            int[] benchLocation = new int[2];
            fieldView.getLocationOnScreen(fieldLocation);
            benchView.getLocationOnScreen(benchLocation);
            // Positions mix screen x with parent-relative y: x comes from getLocationOnScreen,
            // while y is the view's own y plus its parent's y.
            int fieldParentY = (int) ((ViewGroup) fieldView.getParent()).getY();
            int benchParentY = (int) ((ViewGroup) benchView.getParent()).getY();
            float startX = benchLocation[0];
            float startY = benchView.getY() + benchParentY;
            moveView(substituteAnimView, startX, startY);
            bindPlayer(substituteAnimView, incoming, shape, teamColor, style, size);
            bindPlayer(fieldView, incoming, shape, teamColor, style, size);
            bindPlayer(benchView, outgoing, shape, teamColor, style, size);
            substituteAnimView.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(substituteAnimView, "x", new float[]{fieldLocation[0]});
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(substituteAnimView, "y", new float[]{fieldView.getY() + fieldParentY});
            set.setDuration(300L);
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(xAnimator, yAnimator);
            set.addListener(new MultiAnimatorListener(this, fieldView, false, 3));
            set.start();
        }
    }

    public final void removeSnapshotViews() {
        // Same backward walk as removeBoardObjects, but only PlayerView2 children, the snapshot
        // players, are removed.
        for (int i = objectsContainer.getChildCount() - 1; i >= 0; i--) {
            if (objectsContainer.getChildAt(i) instanceof PlayerView2) {
                objectsContainer.removeViewAt(i);
            }
        }
    }

    public final void showVideoExitHint(View view) {
        // Keyed on hint_video_exit_animation and shown below the given view.
        if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_video_exit_animation") == 0) {
            hintStore.set(1, "hint_video_exit_animation");
            TooltipBuilder builder = TooltipBuilder.on(view);
            TooltipView tooltip = (TooltipView) builder.tooltip;
            tooltip.setColor(Color.BLACK);
            tooltip.setPosition(TooltipPosition.BOTTOM);
            tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.anim_save_animation_or_exit_hint));
            tooltip.setClickToHide(true);
            builder.autoHide(true, 5000L);
            tooltip.setTooltipAnimation(new TooltipAnimation());
            builder.show();
        }
    }

    public final void exitDrawingMode() {
        // Both the board view and the drawingMode field are switched off, then the tool highlights
        // are set with mode 1.
        boardView.setDrawingMode(false);
        drawingMode = false;
        selectToolButton(1);
    }

    public final void startScreenCapture() {
        // Records without microphone or camera, with the notification texts set here. The capture
        // permission result comes back to onActivityResult with request code 777, which prepares
        // the output and passes the grant on.
        ScreenRecorder screenRecorder = this.screenRecorder;
        screenRecorder.micEnabled = false;
        screenRecorder.cameraEnabled = false;
        screenRecorder.notifyTitle = "Recording your screen";
        screenRecorder.notifyText = "Drag down to stop the recording";
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService("media_projection");
        startActivityForResult(projectionManager != null ? projectionManager.createScreenCaptureIntent() : null, 777);
    }

    public final void addLine(Line line) {
        // Adds a saved line to the finished lines. When the line has stored LinePoints, its
        // drawing points are rebuilt from them, so a line loaded from storage draws from its saved
        // coordinates; a line without them keeps the drawing points it already has. A null line is
        // ignored.
        BoardView boardView = this.boardView;
        if (line == null) {
            return;
        }
        if (line.getPoints() != null && !line.getPoints().isEmpty()) {
            line.getLinePoints().clear();
            for (LinePoint point : line.getPoints()) {
                line.addPoint(new PointF(point.getX(), point.getY()));
            }
        }
        boardView.finishedLines.add(line);
        boardView.invalidate();
    }

    public final void selectToolButton(int mode) {
        // ToolModes.ordinal maps the mode to a button index: 0 clears all three highlights, 1
        // highlights the substitutes container, 2 the objects container, 3 the drawing container,
        // and any other index changes nothing.
        int index = ToolModes.ordinal(mode);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return;
                    }
                    substitutesButtonContainer.setBackgroundResource(0);
                    objectButtonContainer.setBackgroundResource(0);
                    drawingButtonContainer.setBackgroundResource(com.ralsarex.coachboard.R.drawable.bg_button_selected);
                    return;
                }
                substitutesButtonContainer.setBackgroundResource(0);
                objectButtonContainer.setBackgroundResource(com.ralsarex.coachboard.R.drawable.bg_button_selected);
                drawingButtonContainer.setBackgroundResource(0);
                return;
            }
            substitutesButtonContainer.setBackgroundResource(com.ralsarex.coachboard.R.drawable.bg_button_selected);
            objectButtonContainer.setBackgroundResource(0);
            drawingButtonContainer.setBackgroundResource(0);
            return;
        }
        substitutesButtonContainer.setBackgroundResource(0);
        objectButtonContainer.setBackgroundResource(0);
        drawingButtonContainer.setBackgroundResource(0);
    }

    public final void addShape(Shape shape) {
        // A null shape is ignored; otherwise it joins the shapes list and the board redraws.
        BoardView boardView = this.boardView;
        if (shape == null) {
            return;
        }
        boardView.shapes.add(shape);
        boardView.invalidate();
    }

    /**
     * Mode 1 selects black text, any other mode white.
     */
    public final void setNotesColor(int colorMode) {
        // Only TextView children are recoloured; notes made by addBoardNoteView are TextViews,
        // while player views are skipped by the type test.
        for (int i = 0; i < objectsContainer.getChildCount(); i++) {
            View childAt = objectsContainer.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView view = (TextView) childAt;
                int boardColor = playController.boardState.boardColor;
                view.setTextColor(colorMode != 1 ? Color.WHITE : Color.BLACK);
            }
        }
    }

    public final void setTextViewStyle(int viewId, int style, int size, String text) {
        // Looks the id up in the whole activity; an id that is missing or not a TextView is
        // ignored. The size is passed as a plain number, which TextView reads as sp.
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            TextView noteView = (TextView) view;
            noteView.setTypeface(null, style);
            noteView.setTextSize(size);
            noteView.setText(text);
        }
    }

    /**
     * The recorder and seek listener are created only once. Frame controls start disabled until
     * updateFrameSeekBar enables them.
     */
    public final void enterVideoMode() {
        if (screenRecorder == null) {
            screenRecorder = new ScreenRecorder(this, this);
        }
        if (seekListener == null) {
            SeekListener listener = seekListener = new SeekListener(this, 1);
            frameSeekBar.setOnSeekBarChangeListener(listener);
        }
        hideExtraObjectsMenu();
        hideSubstitutes();
        BoardAnimationController playController = this.playController;
        // The undo history is cleared on entry, so undo cannot step back into edits made before
        // video mode.
        playController.undoHistory.clear();
        playController.refreshFrames();
        // First-time explanation dialog; it cannot be cancelled and closes only through its OK
        // button.
        if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_video_mode") == 0) {
            hintStore.set(1, "hint_video_mode");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(com.ralsarex.coachboard.R.string.anim_mode_alert_title);
            builder.setMessage(com.ralsarex.coachboard.R.string.anim_mode_alert_msg);
            builder.setCancelable(false);
            builder.setPositiveButton(getString(android.R.string.ok), new DialogConfirmListener(this, 2));
            builder.show();
        }
        // Remove, play and export start disabled and greyed out; updateFrameSeekBar enables them
        // once there are enough frames.
        removeFrameButton.setEnabled(false);
        removeFrameButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
        playVideoButton.setEnabled(false);
        playVideoButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
        exportVideoButton.setEnabled(false);
        exportVideoButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
        // Swaps the board toolbar and redo button for the video toolbar and the objects action
        // button.
        toolbar.setVisibility(View.INVISIBLE);
        videoToolbar.setVisibility(View.VISIBLE);
        objectsActionButton.setVisibility(View.VISIBLE);
        redoButton.setVisibility(View.INVISIBLE);
    }

    public final PlayerView getPlayerView(int index) {
        // Combined index: 0-10 is team A slot index, 11-21 is team B slot index % 11, so 14 gives
        // team B slot 3; anything else returns null.
        if (index >= 0 && index < 11) {
            return teamAPlayers[index];
        }
        if (index >= 11 && index < 22) {
            return teamBPlayers[index % 11];
        }
        return null;
    }

    /**
     * Updates the counter, seek bar and frame buttons from the frame count. current is clamped
     * into 0..frameCount - 1: with 3 frames and current 7 the selection is 2, setFrameCounterText
     * gets total 3 and current 3, and the bar's max and progress are both 2. With no frames the
     * selection is -1, the counter gets 0 and 0, and the bar sits at 0. Remove needs at least one
     * frame; play and export need at least two.
     */
    public final void updateFrameSeekBar(int frameCount, int current) {
        boolean canPlay = false;
        boolean hasFrames;
        if (frameCount > 0) {
            hasFrames = true;
        } else {
            hasFrames = false;
        }
        int selected;
        if (hasFrames) {
            selected = Math.max(0, Math.min(current, frameCount - 1));
        } else {
            selected = -1;
        }
        setFrameCounterText(frameCount, hasFrames ? selected + 1 : 0);
        // The listener is removed while max and progress change, so these code-driven changes are
        // not handled as user seeks.
        frameSeekBar.setOnSeekBarChangeListener(null);
        frameSeekBar.setMax(Math.max(0, frameCount - 1));
        frameSeekBar.setProgress(Math.max(0, selected));
        frameSeekBar.setOnSeekBarChangeListener(seekListener);
        this.removeFrameButton.setEnabled(hasFrames);
        ImageView removeFrameButton = this.removeFrameButton;
        if (hasFrames) {
            removeFrameButton.setColorFilter(null);
        } else {
            removeFrameButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
        }
        if (frameCount > 1) {
            canPlay = true;
        }
        this.playVideoButton.setEnabled(canPlay);
        exportVideoButton.setEnabled(canPlay);
        ImageView playVideoButton = this.playVideoButton;
        if (canPlay) {
            playVideoButton.setColorFilter(null);
            exportVideoButton.setColorFilter(null);
            return;
        }
        playVideoButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
        exportVideoButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
    }

    public final PlayerView getSubstituteView(int index) {
        // Combined bench index: 0-8 is team A, 9-17 is team B slot index % 9, so 12 gives team B
        // slot 3; anything else returns null.
        if (index >= 0 && index < 9) {
            return teamASubstituteViews[index];
        }
        if (index >= 9 && index < 18) {
            return teamBSubstituteViews[index % 9];
        }
        return null;
    }

    public final void setPlaying(boolean playing) {
        // Playing locks frame editing: seek bar disabled, add hidden, pause shown in place of
        // play, export and remove disabled. Stopping enables play, export and remove whatever the
        // frame count; only updateFrameSeekBar applies the count rules.
        View frameSeekBar = this.frameSeekBar;
        if (playing) {
            frameSeekBar.setEnabled(false);
            addFrameButton.setVisibility(View.GONE);
            pauseVideoButton.setVisibility(View.VISIBLE);
            playVideoButton.setVisibility(View.GONE);
            exportVideoButton.setEnabled(false);
            exportVideoButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
            removeFrameButton.setEnabled(false);
            removeFrameButton.setColorFilter(ContextCompat.getColor(this, com.ralsarex.coachboard.R.color.disabled_shadow));
            return;
        }
        frameSeekBar.setEnabled(true);
        addFrameButton.setVisibility(View.VISIBLE);
        pauseVideoButton.setVisibility(View.GONE);
        playVideoButton.setVisibility(View.VISIBLE);
        playVideoButton.setEnabled(true);
        playVideoButton.setColorFilter(null);
        exportVideoButton.setEnabled(true);
        exportVideoButton.setColorFilter(null);
        removeFrameButton.setEnabled(true);
        removeFrameButton.setColorFilter(null);
    }

    public final Bitmap captureBoard() {
        // The drawing cache is switched on only for the copy. copy() makes a separate RGB_565
        // bitmap, which has no alpha channel, so the result stays valid after destroyDrawingCache
        // below.
        mainContainer.setDrawingCacheQuality(524288);
        mainContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = mainContainer.getDrawingCache(true).copy(Bitmap.Config.RGB_565, false);
        mainContainer.setDrawingCacheEnabled(false);
        mainContainer.destroyDrawingCache();
        return bitmap;
    }

    public final void setFrameCounterText(int total, int current) {
        // The format string gets current first and total second, while callers pass total first.
        frameCounterText.setText(getString(com.ralsarex.coachboard.R.string.frame_counter, Integer.valueOf(current), Integer.valueOf(total)));
    }

    public final Size getBoardSize() {
        // Both are 0 until mainContainer has been laid out.
        return new Size(mainContainer.getWidth(), mainContainer.getHeight());
    }

    public final void updateHintsState() {
        // Hints follow the top back stack entry: an empty stack or an unnamed top entry enables
        // them, one of the four list or more-apps entries disables them, and any other name
        // enables them.
        int count = fragmentManager().getBackStackEntryCount();
        if (count > 0) {
            FragmentManager manager = fragmentManager();
            int last = count - 1;
            // The top entry; while a transaction is in transition, that one.
            FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(last);
            String name = entry.getName();
            if (name == null) {
                setHintsEnabled(true);
                return;
            }
            if (name.compareTo("teamListFragment") == 0 || name.compareTo("positionsListFragment") == 0
                    || name.compareTo("moreAppsFragment") == 0 || name.compareTo("teamPlayersListFragment") == 0) {
                setHintsEnabled(false);
                return;
            }
        }
        setHintsEnabled(true);
    }

    public final void handleJoinLink(Intent intent) {
        // Accepts only a VIEW intent whose data is an https link to the expected host with exactly
        // three path segments: football, join and a non-blank code. For a path of
        // football/join/AB12 the code is AB12; any other shape leaves code null and nothing
        // happens.
        if (intent != null && "android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            String code;
            List<String> pathSegments;
            if (data == null || !"https".equalsIgnoreCase(data.getScheme())
                    || !"playlinks.example".equalsIgnoreCase(data.getHost())
                    || (pathSegments = data.getPathSegments()).size() != 3 || !"football".equals(pathSegments.get(0))
                    || !"join".equals(pathSegments.get(1)) || (code = pathSegments.get(2)) == null || code.trim().isEmpty()) {
                code = null;
            }
            if (code != null) {
                // The data is removed from the intent, so a later read of the same intent finds no
                // link and does not join again.
                intent.setData(null);
                // Posted to the decor view, so the join runs on the UI thread after the current
                // work, such as the rest of onCreate, has finished.
                getWindow().getDecorView().post(new IntentDataAction(this, code, 1));
                return;
            }
        }
    }

    public final void handleChatPush(Intent intent) {
        // pushType wins over type when both are present. Only chat_message pushes with a non-empty
        // conversationId are handled, and their three extras are removed first so the same intent
        // is not handled twice.
        if (intent != null) {
            String pushType = intent.getStringExtra("pushType");
            String type = pushType == null ? intent.getStringExtra("type") : pushType;
            String conversationId = intent.getStringExtra("conversationId");
            if ("chat_message".equals(type) && conversationId != null && !conversationId.isEmpty()) {
                intent.removeExtra("pushType");
                intent.removeExtra("type");
                intent.removeExtra("conversationId");
                getWindow().getDecorView().post(new IntentDataAction(this, conversationId, 0));
            }
        }
    }

    public final void hideExtraObjectsMenu() {
        // Sets the tool highlights with mode 1 and hides the menu with GONE; its inflated views
        // are kept.
        selectToolButton(1);
        extraObjectsMenu.setVisibility(View.GONE);
    }

    public final void hidePlayer(int index) {
        // Uses the combined field index of getPlayerView; an index outside 0-21 is ignored.
        View view = getPlayerView(index);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideSubstitutes() {
        // Hides both benches with GONE, so they take no layout space, and sets the tool highlights
        // with mode 1.
        selectToolButton(1);
        teamASubstitutes.setVisibility(View.GONE);
        teamBSubstitutes.setVisibility(View.GONE);
    }

    public final void moveTeamPlayer(int x, int y, int viewId) {
        // Coordinates arrive as whole pixels. The playController state is updated together with the
        // view.
        PlayerView view = (PlayerView) objectsContainer.findViewById(viewId);
        if (view != null) {
            float newX = x;
            float newY = y;
            view.setX(newX);
            view.setY(newY);
            BoardAnimationController playController = this.playController;
            PlayerOnBoard player = view.getPlayer();
            playController.boardState.setPlayerPosition(newX, newY, player);
        }
    }

    public final void invalidateShape(Shape shape) {
        // Redraws only if a shape with the same animation object id is in the list; it compares
        // ids, not identity, and stops at the first match.
        BoardView boardView = this.boardView;
        ArrayList list = boardView.shapes;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            if (((Shape) item).getAniObjectID() == shape.getAniObjectID()) {
                boardView.invalidate();
                break;
            }
        }
    }

    public final void showError(String message) {
        // A null message falls back to a fixed text; 0 is the short toast duration.
        Toast.makeText(this, message == null ? "Error occurred" : message, 0).show();
    }

    @Override
    public final HostComponent getHostComponent() {
        return hostComponent;
    }

    public final void openConversation(String conversationId) {
        // Reuses an open messenger fragment, found by the tag openMessenger gives it; only when
        // none is open does a new one start, without the auth flow.
        androidx.fragment.app.Fragment fragment = fragmentManager().findFragmentByTag("messenger");
        if (fragment instanceof BoardViewModel) {
            ((BoardViewModel) fragment).openConversation(conversationId);
            return;
        }
        openMessenger(conversationId, false);
    }

    public final void showTrainingSessionsDialog(boolean openSample) {
        // Skipped when the activity is finishing or destroyed, when its state is already saved,
        // where show() would throw, or when the dialog is already up under its tag. The board
        // view's current size goes in as workspaceWidth and workspaceHeight.
        if (!isFinishing() && !isDestroyed() && !fragmentManager().isStateSaved()
                && fragmentManager().findFragmentByTag("training_sessions") == null) {
            TrainingSessionFragment fragment = new TrainingSessionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("workspaceWidth", boardView.getWidth());
            bundle.putInt("workspaceHeight", boardView.getHeight());
            bundle.putBoolean("openSample", openSample);
            fragment.setArguments(bundle);
            // show() adds the dialog under training_sessions, the same tag the duplicate check
            // looks up.
            fragment.show(fragmentManager(), "training_sessions");
        }
    }

    public final void removeShape(Shape shape) {
        // A null shape is ignored; removal uses the list's equals test and drops only the first
        // match.
        BoardView boardView = this.boardView;
        if (shape == null) {
            return;
        }
        boardView.shapes.remove(shape);
        boardView.invalidate();
    }

    public final void setObjectScale(int viewId, int scale) {
        // Only scales 0, 1 and 2 are applied, each with BoardObject.scaleFactor on both axes; any
        // other value leaves the view as it is, and a missing id is ignored.
        View view = objectsContainer.findViewById(viewId);
        if (view != null) {
            float factor = BoardObject.scaleFactor(scale);
            if (scale == 0) {
                view.setScaleX(factor);
                view.setScaleY(factor);
                return;
            }
            if (scale == 1) {
                view.setScaleX(factor);
                view.setScaleY(factor);
                return;
            }
            if (scale == 2) {
                view.setScaleX(factor);
                view.setScaleY(factor);
            }
        }
    }

    // Moves the topmost of the players stacked on the given spot below the others.
    public final void bringPlayerToFront(PlayerView[] views, View anchor) {
        ArrayList stacked = new ArrayList<>();
        float x = anchor.getX();
        float y = anchor.getY();
        int i = 0;
        for (PlayerView view : views) {
            // Only players whose data is not marked invisible count, and a player is stacked when
            // it lies within 1 px of the anchor on both axes.
            if (!view.getPlayer().isInvisible()) {
                float dx = Math.abs(view.getX() - x);
                float dy = Math.abs(view.getY() - y);
                if (dx <= 1.0F && dy <= 1.0F) {
                    stacked.add(view);
                }
            }
        }
        // With fewer than two stacked players nothing changes.
        if (stacked.size() > 1) {
            int index = objectsContainer.getChildCount() - 1;
            PlayerView topView;
            // Finds the stacked view drawn last, that is the one with the highest index in
            // objectsContainer's child order.
            while (true) {
                if (index < 0) {
                    topView = null;
                    break;
                }
                View childAt = objectsContainer.getChildAt(index);
                if (childAt instanceof PlayerView && stacked.contains(childAt)) {
                    topView = (PlayerView) childAt;
                    break;
                }
                index--;
            }
            if (topView == null) {
                return;
            }
            // The top view is removed and reinserted at the index of the lowest remaining stacked
            // view. With stacked views at child indices 2, 5 and 7, the view at 7 goes to index 2
            // and the others move to 3 and 6, so each call brings the next one up.
            objectsContainer.removeView(topView);
            int insertAt = objectsContainer.getChildCount();
            for (; i < objectsContainer.getChildCount(); i++) {
                View childAt = objectsContainer.getChildAt(i);
                if (childAt instanceof PlayerView && stacked.contains(childAt)) {
                    insertAt = i;
                    break;
                }
            }
            objectsContainer.addView(topView, insertAt);
            return;
        }
    }

    public final void setHintsEnabled(boolean enabled) {
        // Persists the switch as dont_show_hints, 1 meaning off. Turning hints off also retires a
        // tooltip already on screen by hiding it and renaming its id, which stops canShowTooltip
        // from counting it.
        hintStore.set(!enabled ? 1 : 0, "dont_show_hints");
        if (!enabled) {
            View view = findViewById(com.ralsarex.coachboard.R.id.tooltipID);
            if (view != null) {
                view.setId(com.ralsarex.coachboard.R.id.tooltipHiddenID);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setRecordingUi(boolean recording) {
        // Recording on hides the drawing actions, the action arrows layout and the reorder button,
        // so they stay out of the captured screen, and shows the recording header; recording off
        // reverses it. System bars change through InsetsHelper on API 30 and later and through the
        // decor view's flags before that.
        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        int visible = 0;
        if (sdk >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                if (recording) {
                    InsetsHelper.setLightBars(insetsController);
                } else {
                    InsetsHelper.clearLightBars(insetsController);
                }
            }
        } else if (recording) {
            window.getDecorView().setSystemUiVisibility(8192);
        } else {
            window.getDecorView().setSystemUiVisibility(0);
        }
        recordHeaderText.setVisibility(recording ? View.VISIBLE : View.INVISIBLE);
        bottomDrawingActions.setVisibility(recording ? View.INVISIBLE : View.VISIBLE);
        actionArrowsLayout.setVisibility(recording ? View.INVISIBLE : View.VISIBLE);
        // 4 and 0 are View.INVISIBLE and View.VISIBLE.
        reorderPlayersButton.setVisibility(recording ? 4 : visible);
    }

    public final void inflateExtraObjectsMenu(int sport) {
        // Rebuilds the menu for the sport: 1 or 2 selects the rugby layout, 3 the gaelic one, 4
        // the australian one, any other value soccer. The four item groups (top row, bottom row,
        // left and right column) are wired the same way: an item wrapped in a FrameLayout uses its
        // first child as the draggable icon and its second child, when it is a LinearLayout, as a
        // premium badge that gets its own click code (25 to 28) and joins premiumBadges.
        this.extraObjectsMenu.removeAllViews();
        int layout = sport != 1 && sport != 2
                ? sport != 3
                ? sport != 4 ? com.ralsarex.coachboard.R.layout.layout_extra_objects_menu_soccer
                : com.ralsarex.coachboard.R.layout.layout_extra_objects_menu_australian
                : com.ralsarex.coachboard.R.layout.layout_extra_objects_menu_gaelic
                : com.ralsarex.coachboard.R.layout.layout_extra_objects_menu_rugby;
        // Inflated into the emptied container, so the layout root is child 0, which the lookups
        // below start from.
        getLayoutInflater().inflate(layout, this.extraObjectsMenu, true);
        ArrayList list = premiumBadges;
        // Badges from the previous inflation are dropped, since removeAllViews above already
        // detached them.
        list.clear();
        ViewGroup extraObjectsMenu = this.extraObjectsMenu;
        int badgeIndex = 0;
        View menuRoot = extraObjectsMenu.getChildAt(0);
        View bottomContainer = (LinearLayout) menuRoot.findViewById(com.ralsarex.coachboard.R.id.bottomExtraObjectsContainer);
        bottomContainer.findViewById(com.ralsarex.coachboard.R.id.addShapeBtn).setOnClickListener(new ToolbarActionListener(this, 24));
        ViewGroup topRow = (LinearLayout) bottomContainer.findViewById(com.ralsarex.coachboard.R.id.bottomExtraObjectsTopContainer);
        int childIndex = 0;
        MultiModeTouchListener touchListener;
        while (true) {
            int childCount = topRow.getChildCount();
            touchListener = this.extraObjectTouchListener;
            if (childIndex >= childCount) {
                break;
            }
            View item = topRow.getChildAt(childIndex);
            setupChild: {
                if (item instanceof FrameLayout) {
                    ViewGroup frame = (FrameLayout) item;
                    // An empty wrapper is skipped entirely.
                    if (frame.getChildCount() == 0) {
                        break setupChild;
                    }
                    item = frame.getChildAt(0);
                    if (frame.getChildCount() > 1) {
                        View badge = frame.getChildAt(1);
                        if (badge instanceof LinearLayout) {
                            View badgeLayout = (LinearLayout) badge;
                            badgeLayout.setOnClickListener(new ToolbarActionListener(this, 25));
                            list.add(badgeLayout);
                        }
                    }
                }
                // Plain View children, of exactly class View and not a subclass, get no touch
                // listener; every other item shares extraObjectTouchListener.
                if (item.getClass() != View.class) {
                    item.setOnTouchListener(touchListener);
                }
            }
            childIndex++;
        }
        ViewGroup bottomRow = (LinearLayout) bottomContainer.findViewById(com.ralsarex.coachboard.R.id.bottomExtraObjectsBottomContainer);
        for (int i = 0; i < bottomRow.getChildCount(); i++) {
            View item = bottomRow.getChildAt(i);
            if (item instanceof FrameLayout) {
                ViewGroup frame = (FrameLayout) item;
                if (frame.getChildCount() == 0) {
                    continue;
                }
                item = frame.getChildAt(0);
                if (frame.getChildCount() > 1) {
                    View badge = frame.getChildAt(1);
                    if (badge instanceof LinearLayout) {
                        View badgeLayout = (LinearLayout) badge;
                        badgeLayout.setOnClickListener(new ToolbarActionListener(this, 26));
                        list.add(badgeLayout);
                    }
                }
            }
            if (item.getClass() != View.class) {
                item.setOnTouchListener(touchListener);
            }
        }
        ViewGroup leftColumn = (LinearLayout) menuRoot.findViewById(com.ralsarex.coachboard.R.id.leftExtraObjectsContainer);
        for (int i = 0; i < leftColumn.getChildCount(); i++) {
            View item = leftColumn.getChildAt(i);
            if (item instanceof FrameLayout) {
                ViewGroup frame = (FrameLayout) item;
                if (frame.getChildCount() == 0) {
                    continue;
                }
                item = frame.getChildAt(0);
                if (frame.getChildCount() > 1) {
                    View badge = frame.getChildAt(1);
                    if (badge instanceof LinearLayout) {
                        View badgeLayout = (LinearLayout) badge;
                        badgeLayout.setOnClickListener(new ToolbarActionListener(this, 27));
                        list.add(badgeLayout);
                    }
                }
            }
            if (item.getClass() != View.class) {
                item.setOnTouchListener(touchListener);
            }
        }
        ViewGroup rightColumn = (LinearLayout) menuRoot.findViewById(com.ralsarex.coachboard.R.id.rightExtraObjectsContainer);
        for (int i = 0; i < rightColumn.getChildCount(); i++) {
            View item = rightColumn.getChildAt(i);
            if (item instanceof FrameLayout) {
                ViewGroup frame = (FrameLayout) item;
                if (frame.getChildCount() == 0) {
                    continue;
                }
                item = frame.getChildAt(0);
                if (frame.getChildCount() > 1) {
                    View badge = frame.getChildAt(1);
                    if (badge instanceof LinearLayout) {
                        View badgeLayout = (LinearLayout) badge;
                        badgeLayout.setOnClickListener(new ToolbarActionListener(this, 28));
                        list.add(badgeLayout);
                    }
                }
            }
            if (item.getClass() != View.class) {
                item.setOnTouchListener(touchListener);
            }
        }
        // For premium users the badges are hidden; for others they keep the visibility from the
        // layout.
        if (preferences.isPremium() && list != null) {
            int size = list.size();
            while (badgeIndex < size) {
                Object badge = list.get(badgeIndex);
                badgeIndex++;
                ((LinearLayout) badge).setVisibility(View.GONE);
            }
        }
        // The default ball is placed after every inflation, so its image follows the current
        // sport.
        placeDefaultBall();
    }

    public final void placeDefaultBall() {
        // x comes from UiUtils.offset of the two team labels' x with factor 1.4, plus 1.7 times
        // the reorder button's width on tablets; y is the second label's y plus a quarter of the
        // menu icon size. The labels and button must be laid out for this to land in place.
        float firstX = firstTeamPositionText.getX();
        float secondX = secondTeamPositionText.getX();
        float offsetX = UiUtils.offset(secondX, firstX, 1.4F, secondX);
        float x = getResources().getBoolean(com.ralsarex.coachboard.R.bool.isTablet) ? offsetX + reorderPlayersButton.getWidth() * 1.7F : offsetX;
        float y = getResources().getDimensionPixelSize(com.ralsarex.coachboard.R.dimen.playboard_menu_icon_size)
                * 0.25F + secondTeamPositionText.getY();
        moveView(this.defaultBall, x, y);
        ImageView defaultBall = this.defaultBall;
        int sport = playController.containerManager.getSport();
        // Same sport mapping as the menu: 1 or 2 the rugby ball, 3 gaelic, 4 australian, otherwise
        // the default ball.
        defaultBall.setImageResource(sport != 1 && sport != 2
                ? sport != 3
                ? sport != 4 ? com.ralsarex.coachboard.R.drawable.ball : com.ralsarex.coachboard.R.drawable.ball_af
                : com.ralsarex.coachboard.R.drawable.ball_ga : com.ralsarex.coachboard.R.drawable.ball_rugby);
        // Hidden with GONE when the container manager reports the ball as hidden.
        this.defaultBall.setVisibility(playController.containerManager.isBallHidden() ? View.GONE : View.VISIBLE);
        this.defaultBall.setOnTouchListener(new BallTouchListener(this, 1));
    }

    public final void setupTeamPlayerViews(PlayerView[] views, int offset) {
        // Prepares field views once: each gets a fresh view id, its slot index plus offset,
        // wrap-content layout params, and drag handling labelled CLIP_DATA_PLAYER with a
        // double-tap action. Views start invisible until a place call binds and shows them.
        // getPlayerView's ranges match offsets 0 for team A and 11 for team B.
        for (int i = 0; i < views.length; i++) {
            PlayerView view = views[i];
            view.setId(View.generateViewId());
            view.setIndex(i + offset);
            view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            view.setOnTouchListener(new DragTouchListener(this, view, "CLIP_DATA_PLAYER", new GestureWrapper(this, new PlayerDoubleTapListener(this, view, 1))));
            view.setOnDragListener(new DragListener(this, 2));
            view.setVisibility(View.INVISIBLE);
        }
    }

    public final void setupSubstitutePlayerViews(PlayerView[] views, int offset) {
        // Like setupTeamPlayerViews but for bench views: the drag label is
        // CLIP_DATA_PLAYER_SUBSTITUTE, the layout params from the bench layout are kept, the drag
        // listener mode is 3 and the double-tap mode 0.
        for (int i = 0; i < views.length; i++) {
            PlayerView view = views[i];
            view.setId(View.generateViewId());
            view.setIndex(i + offset);
            view.setOnTouchListener(new DragTouchListener(this, view, "CLIP_DATA_PLAYER_SUBSTITUTE",
                    new GestureWrapper(this, new PlayerDoubleTapListener(this, view, 0))));
            view.setOnDragListener(new DragListener(this, 3));
            view.setVisibility(View.INVISIBLE);
        }
    }

    public final void applyModeLayout(int boardId, boolean editing) {
        // The board id goes into both savedMode and viewMode, and any shared board is dropped, so
        // a later save no longer takes the shared-board path.
        this.savedMode = boardId;
        viewMode = boardId;
        sharedBoard = null;
        View view = cancelButton;
        // Editing shows cancel and the second save button and hides load, reset, video, share and
        // settings; otherwise the reverse.
        if (editing) {
            view.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            saveButton2.setVisibility(View.VISIBLE);
            loadButton.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
            videoButton.setVisibility(View.INVISIBLE);
            shareBoardButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        saveButton2.setVisibility(View.GONE);
        loadButton.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);
        videoButton.setVisibility(View.VISIBLE);
        shareBoardButton.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(View.VISIBLE);
    }

    public final void maybeShowInterstitialAd() {
        // Shows an interstitial only when all hold: not premium, at least 5 sessions counted, an
        // ad holder exists, and at least 60000 ms have passed since session_start. A holder
        // without preferences counts as non-premium, and nothing shows until an ad has loaded. For
        // example, session 7 with the session started 45 seconds ago shows nothing.
        long elapsed = Calendar.getInstance().getTime().getTime() - preferences.prefs.getLong("session_start", 0L);
        if (!preferences.isPremium()) {
            SharedPreferences prefs = preferences.prefs;
            boolean premium = false;
            if (prefs.getInt("session_count", 0) >= 5) {
                InterstitialAdHolder holder = interstitialAd;
                if (holder != null && elapsed >= 60000L) {
                    AppPreferences holderPreferences = (AppPreferences) holder.preferences;
                    if (holderPreferences != null ? !holderPreferences.isPremium() : !premium) {
                        LoadedAd ad = (LoadedAd) holder.ad;
                        if (ad != null) {
                            ad.show(this);
                        }
                    }
                }
            }
        }
    }

    public final void showAlert(String title, int action, String message) {
        // The alert cannot be cancelled; OK runs AlertListener with the action code, which is 1 in
        // the recording and storage error alerts.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new AlertListener(this, action));
        builder.create().show();
    }

    public final void updateFieldBackground(int fieldType, int theme, int linesType) {
        // Theme 1 picks the dark drawables. Field type 0 has line types 1-3 and 5-12, field types
        // 1-4 have 1, 2, 3 and 5; line type 3 uses the same lines-only drawable for every field
        // type. Any other combination leaves drawable 0, and setImageResource(0) clears the lines
        // image.
        boardBackground.setPattern(BoardPatterns.forTheme(theme));
        ImageView boardLines = this.boardLines;
        int drawable = 0;
        int dark;
        if (theme == 1) {
            dark = 1;
        } else {
            dark = 0;
        }
        if (fieldType == 0) {
            switch (linesType) {
                case 1:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_full_0_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_full_0;
                    break;
                case 2:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark_0
                            : com.ralsarex.coachboard.R.drawable.clear_field_half_0;
                    break;
                case 3:
                    if (dark != 0) {
                        drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only_dark;
                        break;
                    }
                    drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only;
                    break;
                case 5:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark2_0
                            : com.ralsarex.coachboard.R.drawable.clear_field_half2_0;
                    break;
                case 6:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_1_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_1;
                    break;
                case 7:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_2_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_2;
                    break;
                case 8:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_3_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_3;
                    break;
                case 9:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_4_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_4;
                    break;
                case 10:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_5_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_5;
                    break;
                case 11:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_6_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_6;
                    break;
                case 12:
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_zones_7_dark
                            : com.ralsarex.coachboard.R.drawable.clear_field_zones_7;
                    break;
                default:
                    break;
            }
        } else if (fieldType == 1) {
            if (linesType == 1) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_full_1_dark
                        : com.ralsarex.coachboard.R.drawable.clear_field_full_1;
            } else if (linesType == 2) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark_1
                        : com.ralsarex.coachboard.R.drawable.clear_field_half_1;
            } else if (linesType != 3) {
                if (linesType == 5) {
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark2_1
                            : com.ralsarex.coachboard.R.drawable.clear_field_half2_1;
                }
            } else if (dark == 0) {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only;
            } else {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only_dark;
            }
        } else if (fieldType == 2) {
            if (linesType == 1) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_full_2_dark
                        : com.ralsarex.coachboard.R.drawable.clear_field_full_2;
            } else if (linesType == 2) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark_2
                        : com.ralsarex.coachboard.R.drawable.clear_field_half_2;
            } else if (linesType != 3) {
                if (linesType == 5) {
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark2_2
                            : com.ralsarex.coachboard.R.drawable.clear_field_half2_2;
                }
            } else if (dark == 0) {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only;
            } else {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only_dark;
            }
        } else if (fieldType == 3) {
            if (linesType == 1) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_full_3_dark
                        : com.ralsarex.coachboard.R.drawable.clear_field_full_3;
            } else if (linesType == 2) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark_3
                        : com.ralsarex.coachboard.R.drawable.clear_field_half_3;
            } else if (linesType != 3) {
                if (linesType == 5) {
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark2_3
                            : com.ralsarex.coachboard.R.drawable.clear_field_half2_3;
                }
            } else if (dark == 0) {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only;
            } else {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only_dark;
            }
        } else if (fieldType == 4) {
            if (linesType == 1) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_full_4_dark
                        : com.ralsarex.coachboard.R.drawable.clear_field_full_4;
            } else if (linesType == 2) {
                drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark_4
                        : com.ralsarex.coachboard.R.drawable.clear_field_half_4;
            } else if (linesType != 3) {
                if (linesType == 5) {
                    drawable = dark != 0 ? com.ralsarex.coachboard.R.drawable.clear_field_half_dark2_4
                            : com.ralsarex.coachboard.R.drawable.clear_field_half2_4;
                }
            } else if (dark == 0) {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only;
            } else {
                drawable = com.ralsarex.coachboard.R.drawable.clear_field_lines_only_dark;
            }
        }
        boardLines.setImageResource(drawable);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // From API 33 the team (12) and player (14) photo pickers start through the activity: the
        // result goes on to the form that asked for it.
        androidx.fragment.app.Fragment form = getSupportFragmentManager().findFragmentByTag(requestCode == 12 ? "EditTeam" : "EditPlayer");
        if ((requestCode == 12 || requestCode == 14) && form != null) form.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a declined capture does nothing here.
        if (requestCode == 777 && resultCode == -1) {
            BoardAnimationController playController = this.playController;
            MainActivity view = playController.activity;
            // playController.activity is null once onDestroy has run. In that case the recording UI is not
            // switched on, but the output setup below still runs.
            if (view != null) {
                view.setRecordingUi(true);
                // Collected animators are dropped and a controller action is posted after 500 ms
                // while the recording UI is shown.
                playController.animators.clear();
                playController.handler.postDelayed(new PresenterAction(playController, 2), 500L);
            }
            long startTime = this.recordingStartTime;
            // The extension follows the recorder's mime type: VP8 gives .webm, anything else .mp4.
            // The name is V_ plus the start time in hex, so a start time of 4096 gives V_1000.mp4.
            String extension = this.screenRecorder.mimeType.equals("video/x-vnd.on2.vp8") ? ".webm" : ".mp4";
            String fileName = "V_" + Long.toHexString(startTime) + extension;
            boolean ready;
            // API 29 and later write through MediaStore: a video row under Movies/AnimatedPlays is
            // inserted and its uri handed to the recorder. Earlier versions write into the public
            // Movies/AnimatedPlays folder, creating it when missing; ready is false only if that
            // creation fails.
            if (Build.VERSION.SDK_INT >= 29) {
                contentResolver = getContentResolver();
                (videoValues = new ContentValues()).put("relative_path", "Movies/AnimatedPlays");
                videoValues.put("title", fileName);
                videoValues.put("_display_name", fileName);
                videoValues.put("mime_type", this.screenRecorder.mimeType);
                Uri uri = videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);
                ScreenRecorder screenRecorder = this.screenRecorder;
                screenRecorder.fileName = fileName;
                screenRecorder.useMediaStore = true;
                screenRecorder.outputUri = uri;
                ready = true;
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                        "AnimatedPlays");
                ready = !file.exists() ? file.mkdirs() : true;
                this.screenRecorder.outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                        + "/AnimatedPlays";
            }
            // A folder that cannot be created ends with an alert and no recording.
            if (!ready) {
                showAlert(getResources().getString(com.ralsarex.coachboard.R.string.alert_cant_write_title), 1,
                        getResources().getString(com.ralsarex.coachboard.R.string.alert_cant_write_msg));
                return;
            }
            // The result intent and code are handed on after 100 ms, through a new Handler on this
            // thread's looper.
            new Handler().postDelayed(new ActivityResultRunnable(this, intent, resultCode, 6), 100L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpgradedEvent(AppUpgradedEvent event) {
        boolean premium = preferences.isPremium();
        PremiumAwareImageView view = substitutesButton;
        if (view != null) {
            view.setIsPremium(!premium);
        }
        PremiumAwareImageView exportVideoButton = this.exportVideoButton;
        if (exportVideoButton != null) {
            exportVideoButton.setIsPremium(!premium);
        }
        ArrayList list = premiumBadges;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object badge = list.get(i);
            i++;
            ((LinearLayout) badge).setVisibility(premium ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onBoardColorSelected(BoardColorEvent event) {
        // Applies the chosen colour to the names of all 18 bench views; field views are not
        // touched here.
        int color = event.color;
        int boardColor = playController.boardState.boardColor;
        int i = 0;
        for (int j = 0; j < 9; j++) {
            teamASubstituteViews[j].setNameColor(color);
        }
        for (; i < 9; i++) {
            teamBSubstituteViews[i].setNameColor(color);
        }
    }

    /** The team form's shape and colour row opens the picker over it, for no board team (id 0). */
    @Subscribe
    public void onOpenColorSettings(unnamed.OpenColorSettingsEvent event) {
        // Added over the current screen with the back stack name teamColorAndShapeFragment, so
        // back closes only the picker.
        getSupportFragmentManager().beginTransaction().add(com.ralsarex.coachboard.R.id.fragmentContainer,
                com.ralsarex.coachboard.ui.teams.TeamShapesPickerDialogFragment.newInstance(0, event.shape, event.color), "teamColorAndShapeFragment")
                .addToBackStack("teamColorAndShapeFragment").commit();
    }

    @Subscribe
    public void onChangeBallVisibilityEvent(BallVisibilityEvent event) {
        // Hidden uses GONE, matching placeDefaultBall.
        defaultBall.setVisibility(event.visible ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onChangeGridVisibilityEvent(GridModeEvent event) {
        // The flag goes straight to the board view's grid mode.
        boardView.setGridMode(event.enabled);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.ralsarex.coachboard.R.layout.activity_main);
        // Analytics here and billing further down are stored on the App singleton, so each
        // creation of this activity replaces them.
        App.instance.analytics = new DispatchHelper(this);
        App app = App.instance;
        DirectExecutor executor = DirectExecutor.INSTANCE;
        // Remote config setup: a fetch task with a 3600 s setting is started on the config's
        // executor, then defaults are loaded from XML, then a base fetch-and-activate chain runs.
        // The holder ends up in app.remoteConfig, which onResume reads.
        ConfigHolder holder = new ConfigHolder(19, false);
        RemoteConfigInstance config = ((RemoteConfigProvider) AppComponents.getInstance().get(RemoteConfigProvider.class)).get();
        holder.value = config;
        ConfigSettings settings = new ConfigSettings();
        settings.duration = 3600L;
        ConfigSettings fetchSettings = new ConfigSettings();
        fetchSettings.duration = settings.duration;
        // Tasks.call runs the callable on config.executor; its result is not awaited here.
        Tasks.call(config.executor, new ConfigFetchCallable(3, config, fetchSettings));
        Context context = config.context;
        HashMap defaults = new HashMap<>();
        // Reads the remote config defaults from the bundled XML resource.
        loadDefaults: {
            Exception error;
            parseFailed: {
                XmlPullParser xml;
                int eventType;
                String key;
                String value;
                String tag;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    Resources resources = context.getResources();
                    // Without resources the parse is skipped without the parse error log, and an
                    // empty map is applied below.
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                        break loadDefaults;
                    }
                    xml = resources.getXml(com.ralsarex.coachboard.R.xml.remote_config_defaults);
                    eventType = xml.getEventType();
                    key = null;
                    value = null;
                    tag = null;
                } catch (XmlPullParserException | IOException e) {
                    error = e;
                    break parseFailed;
                }
                // Pull-parser events: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. A start
                // tag remembers its name, text under key or value is kept, the end of an entry
                // stores the pair when both parts were read and resets them, and every end tag
                // clears the remembered name. So an entry with key showSmartCoachAd and value true
                // adds showSmartCoachAd mapped to true.
                while (true) {
                    if (eventType == 1) {
                        break loadDefaults;
                    }
                    try {
                        if (eventType == 2) {
                            tag = xml.getName();
                        } else if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tag = null;
                        } else if (eventType == 4 && tag != null) {
                            // The hash comparison only narrows the choice; equals decides whether
                            // the tag is key or value, and any other tag holding text is logged
                            // and ignored.
                            int hashCode = tag.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tag.equals("value")) {
                                    value = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            } else if (tag.equals("key")) {
                                key = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                        // A parse error breaks out of the loop; the pairs read so far stay in
                        // defaults and are still applied below.
                        eventType = xml.next();
                    } catch (XmlPullParserException | IOException e) {
                        error = e;
                        break;
                    }
                }
            }
            // Reached only after a parse error; the normal end of the document breaks past this
            // log.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", error);
        }
        applyDefaults: {
            ConfigDefaults container;
            try {
                ConfigBuilder builder = ConfigDefaults.newBuilder();
                // The defaults map becomes a JSON object; if that fails, the error is logged and
                // no defaults are stored.
                builder.values = new JSONObject(defaults);
                container = builder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            // The parsed defaults are put into the defaults store; ConfigSuccessContinuation runs
            // only after the put succeeds.
            config.defaultsStore.put(container).onSuccessTask(executor, new ConfigSuccessContinuation(9));
        }
        RemoteConfigInstance remoteConfig = (RemoteConfigInstance) holder.value;
        RemoteConfigFetcher fetcher = remoteConfig.fetcher;
        // The fetch honours the stored minimum interval, defaulting to 43200 s, that is 12 hours,
        // and adds the fetch-type header to a copy of the custom headers so the fetcher's own map
        // is left unchanged.
        long minimumInterval = ((ConfigMetadata) fetcher.metadata).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        HashMap headers = new HashMap<>((Map) fetcher.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ((RemoteConfigStore) fetcher.fetchedStore).get().continueWithTask((Executor) fetcher.executor, new FetchContinuation(fetcher, minimumInterval, headers)).onSuccessTask(executor, new ConfigSuccessContinuation(10))
                .onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig)).addOnCompleteListener(this, new CompleteListener());
        // Published only after the fetch chain has been started.
        app.remoteConfig = holder;
        App.instance.billing = new BillingFlowController(this, this.preferences);
        // Observes the shared lifecycle state for as long as this activity's lifecycle is active.
        LifecycleHub.instance.state.observe(this, new MainActivityCallbacks(this, 0));
        LinearLayout root = (LinearLayout) findViewById(com.ralsarex.coachboard.R.id.root);
        fieldFrame = (FrameLayout) findViewById(com.ralsarex.coachboard.R.id.fieldFrameLayout);
        boardView = (BoardView) findViewById(com.ralsarex.coachboard.R.id.boardView);
        undoButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.undoActionArrow);
        redoButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.redoActionArrow);
        objectsActionButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.objectsActionBtn);
        pauseVideoButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.iv_pause_video);
        addFrameButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.iv_add_video_frame);
        playVideoButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.iv_play_video);
        frameSeekBar = (SeekBar) findViewById(com.ralsarex.coachboard.R.id.iv_video_frame_seek_bar);
        removeFrameButton = (AppCompatImageView) findViewById(com.ralsarex.coachboard.R.id.iv_remove_video_frame);
        saveVideoButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_save_video);
        exportVideoButton = (PremiumAwareImageView) findViewById(com.ralsarex.coachboard.R.id.iv_export_video);
        ImageView quitVideoButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_quit_video_mode);
        Button recordButton = (Button) findViewById(com.ralsarex.coachboard.R.id.iv_record_video_mode);
        recordHeaderText = (TextView) findViewById(com.ralsarex.coachboard.R.id.recordHeaderTextView);
        frameCounterText = (TextView) findViewById(com.ralsarex.coachboard.R.id.iv_video_frame_text_view);
        infoButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_info);
        ImageView pencilButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_pencil);
        actionArrowsLayout = (ViewGroup) findViewById(com.ralsarex.coachboard.R.id.llActionArrowsLayout);
        extraObjectsMenu = (FrameLayout) findViewById(com.ralsarex.coachboard.R.id.extraObjectsMenuContainer);
        defaultBall = (ImageView) findViewById(com.ralsarex.coachboard.R.id.ivDefaultBall);
        reorderPlayersButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.ivReorderPlayers);
        teamASubstitutes = (LinearLayout) findViewById(com.ralsarex.coachboard.R.id.llTeamASubstitutes);
        teamBSubstitutes = (LinearLayout) findViewById(com.ralsarex.coachboard.R.id.llTeamBSubstitutes);
        firstTeamPositionText = (TextView) findViewById(com.ralsarex.coachboard.R.id.firstTeamViewPosition);
        secondTeamPositionText = (TextView) findViewById(com.ralsarex.coachboard.R.id.secondTeamViewPosition);
        objectsContainer = (RelativeLayout) findViewById(com.ralsarex.coachboard.R.id.objectsContainer);
        mainContainer = (RelativeLayout) findViewById(com.ralsarex.coachboard.R.id.mainContainer);
        boardBackground = (PatternView) findViewById(com.ralsarex.coachboard.R.id.ivBoardBackground);
        boardLines = (ImageView) findViewById(com.ralsarex.coachboard.R.id.ivBoardLines);
        toolbar = (ViewGroup) findViewById(com.ralsarex.coachboard.R.id.toolbar);
        videoToolbar = (ViewGroup) findViewById(com.ralsarex.coachboard.R.id.toolbarVideo);
        bottomDrawingActions = (ViewGroup) findViewById(com.ralsarex.coachboard.R.id.rlBottomDrawingActionsLayout);
        substituteAnimView = (PlayerView) findViewById(com.ralsarex.coachboard.R.id.playerSubstituteAnimView);
        cancelButton = (Button) findViewById(com.ralsarex.coachboard.R.id.iv_cancel);
        saveButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_save);
        saveButton2 = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_save2);
        videoButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_video);
        resetButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.ivReset);
        settingsButton = (BadgeAwareImageView) findViewById(com.ralsarex.coachboard.R.id.iv_settings);
        ImageView trashButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_trash);
        loadButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_load);
        shareBoardButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_share_board);
        drawingButtonContainer = (FrameLayout) findViewById(com.ralsarex.coachboard.R.id.drawingBtnContainer);
        objectButtonContainer = (FrameLayout) findViewById(com.ralsarex.coachboard.R.id.objectBtnContainer);
        boardObjectsButton = (ImageView) findViewById(com.ralsarex.coachboard.R.id.iv_board_objects);
        substitutesButtonContainer = (FrameLayout) findViewById(com.ralsarex.coachboard.R.id.substitutesBtnContainer);
        substitutesButton = (PremiumAwareImageView) findViewById(com.ralsarex.coachboard.R.id.ivSubstitutes);
        premiumLoadingView = (ViewGroup) findViewById(com.ralsarex.coachboard.R.id.premium_loading_view);
        // These aliases point at views already bound above, so both names refer to the same view
        // objects.
        frameEditPanel = toolbar;
        playbackPanel = videoToolbar;
        startVideoButton = redoButton;
        stopVideoButton = objectsActionButton;
        // The order of each id array sets the slot index, so llTeamAPlayer0 is slot 0; reordering
        // the ids changes which view each combined index reaches.
        int[] teamAIds = {com.ralsarex.coachboard.R.id.llTeamAPlayer0, com.ralsarex.coachboard.R.id.llTeamAPlayer1,
                com.ralsarex.coachboard.R.id.llTeamAPlayer2, com.ralsarex.coachboard.R.id.llTeamAPlayer3,
                com.ralsarex.coachboard.R.id.llTeamAPlayer4, com.ralsarex.coachboard.R.id.llTeamAPlayer5,
                com.ralsarex.coachboard.R.id.llTeamAPlayer6, com.ralsarex.coachboard.R.id.llTeamAPlayer7,
                com.ralsarex.coachboard.R.id.llTeamAPlayer8, com.ralsarex.coachboard.R.id.llTeamAPlayer9,
                com.ralsarex.coachboard.R.id.llTeamAPlayer10};
        for (int i = 0; i < 11; i++) {
            PlayerView playerView = (PlayerView) findViewById(teamAIds[i]);
            teamAPlayers[i] = playerView;
        }
        int[] teamBIds = {com.ralsarex.coachboard.R.id.llTeamBPlayer0, com.ralsarex.coachboard.R.id.llTeamBPlayer1,
                com.ralsarex.coachboard.R.id.llTeamBPlayer2, com.ralsarex.coachboard.R.id.llTeamBPlayer3,
                com.ralsarex.coachboard.R.id.llTeamBPlayer4, com.ralsarex.coachboard.R.id.llTeamBPlayer5,
                com.ralsarex.coachboard.R.id.llTeamBPlayer6, com.ralsarex.coachboard.R.id.llTeamBPlayer7,
                com.ralsarex.coachboard.R.id.llTeamBPlayer8, com.ralsarex.coachboard.R.id.llTeamBPlayer9,
                com.ralsarex.coachboard.R.id.llTeamBPlayer10};
        for (int i = 0; i < 11; i++) {
            PlayerView playerView = (PlayerView) findViewById(teamBIds[i]);
            teamBPlayers[i] = playerView;
        }
        int[] teamASubstituteIds = {com.ralsarex.coachboard.R.id.llTeamASubstitute0,
                com.ralsarex.coachboard.R.id.llTeamASubstitute1, com.ralsarex.coachboard.R.id.llTeamASubstitute2,
                com.ralsarex.coachboard.R.id.llTeamASubstitute3, com.ralsarex.coachboard.R.id.llTeamASubstitute4,
                com.ralsarex.coachboard.R.id.llTeamASubstitute5, com.ralsarex.coachboard.R.id.llTeamASubstitute6,
                com.ralsarex.coachboard.R.id.llTeamASubstitute7, com.ralsarex.coachboard.R.id.llTeamASubstitute8};
        for (int i = 0; i < 9; i++) {
            PlayerView playerView = (PlayerView) findViewById(teamASubstituteIds[i]);
            teamASubstituteViews[i] = playerView;
        }
        int[] teamBSubstituteIds = {com.ralsarex.coachboard.R.id.llTeamBSubstitute0,
                com.ralsarex.coachboard.R.id.llTeamBSubstitute1, com.ralsarex.coachboard.R.id.llTeamBSubstitute2,
                com.ralsarex.coachboard.R.id.llTeamBSubstitute3, com.ralsarex.coachboard.R.id.llTeamBSubstitute4,
                com.ralsarex.coachboard.R.id.llTeamBSubstitute5, com.ralsarex.coachboard.R.id.llTeamBSubstitute6,
                com.ralsarex.coachboard.R.id.llTeamBSubstitute7, com.ralsarex.coachboard.R.id.llTeamBSubstitute8};
        for (int i = 0; i < 9; i++) {
            PlayerView playerView = (PlayerView) findViewById(teamBSubstituteIds[i]);
            teamBSubstituteViews[i] = playerView;
        }
        // Each ToolbarActionListener gets a code that selects its action; the record button is the
        // only one with a listener of its own type.
        findViewById(com.ralsarex.coachboard.R.id.ivReorderPlayers).setOnClickListener(new ToolbarActionListener(this, 9));
        findViewById(com.ralsarex.coachboard.R.id.undoActionArrow).setOnClickListener(new ToolbarActionListener(this, 16));
        findViewById(com.ralsarex.coachboard.R.id.redoActionArrow).setOnClickListener(new ToolbarActionListener(this, 17));
        findViewById(com.ralsarex.coachboard.R.id.iv_info).setOnClickListener(new ToolbarActionListener(this, 18));
        findViewById(com.ralsarex.coachboard.R.id.iv_pencil).setOnClickListener(new ToolbarActionListener(this, 19));
        findViewById(com.ralsarex.coachboard.R.id.iv_save).setOnClickListener(new ToolbarActionListener(this, 20));
        findViewById(com.ralsarex.coachboard.R.id.iv_save2).setOnClickListener(new ToolbarActionListener(this, 21));
        findViewById(com.ralsarex.coachboard.R.id.iv_cancel).setOnClickListener(new ToolbarActionListener(this, 22));
        findViewById(com.ralsarex.coachboard.R.id.iv_video).setOnClickListener(new ToolbarActionListener(this, 23));
        findViewById(com.ralsarex.coachboard.R.id.iv_quit_video_mode).setOnClickListener(new ToolbarActionListener(this, 0));
        findViewById(com.ralsarex.coachboard.R.id.iv_record_video_mode).setOnClickListener(new RecordVideoListener());
        findViewById(com.ralsarex.coachboard.R.id.iv_export_video).setOnClickListener(new ToolbarActionListener(this, 1));
        findViewById(com.ralsarex.coachboard.R.id.iv_save_video).setOnClickListener(new ToolbarActionListener(this, 2));
        findViewById(com.ralsarex.coachboard.R.id.iv_pause_video).setOnClickListener(new ToolbarActionListener(this, 3));
        findViewById(com.ralsarex.coachboard.R.id.iv_add_video_frame).setOnClickListener(new ToolbarActionListener(this, 4));
        findViewById(com.ralsarex.coachboard.R.id.iv_remove_video_frame).setOnClickListener(new ToolbarActionListener(this, 5));
        findViewById(com.ralsarex.coachboard.R.id.iv_play_video).setOnClickListener(new ToolbarActionListener(this, 6));
        findViewById(com.ralsarex.coachboard.R.id.iv_load).setOnClickListener(new ToolbarActionListener(this, 7));
        findViewById(com.ralsarex.coachboard.R.id.ivSubstitutes).setOnClickListener(new ToolbarActionListener(this, 8));
        findViewById(com.ralsarex.coachboard.R.id.iv_settings).setOnClickListener(new ToolbarActionListener(this, 10));
        findViewById(com.ralsarex.coachboard.R.id.ivReset).setOnClickListener(new ToolbarActionListener(this, 11));
        findViewById(com.ralsarex.coachboard.R.id.iv_trash).setOnClickListener(new ToolbarActionListener(this, 12));
        findViewById(com.ralsarex.coachboard.R.id.iv_board_objects).setOnClickListener(new ToolbarActionListener(this, 13));
        findViewById(com.ralsarex.coachboard.R.id.objectsActionBtn).setOnClickListener(new ToolbarActionListener(this, 14));
        findViewById(com.ralsarex.coachboard.R.id.iv_share_board).setOnClickListener(new ToolbarActionListener(this, 15));
        // Drops anywhere on the board container go to containerDragListener.
        mainContainer.setOnDragListener(containerDragListener);
        boardView.setBoardListener(this);
        // Results from the what's new screen arrive under these two keys, delivered while this
        // activity is at least started.
        fragmentManager().setFragmentResultListener("whats_new_explore_training", this, new MainActivityCallbacks(this, 1));
        fragmentManager().setFragmentResultListener("whats_new_explore_coach_pro", this, new MainActivityCallbacks(this, 2));
        BoardAnimationController playController = this.playController;
        // The playController is attached only after every view field is assigned, because it calls
        // straight back into these fields.
        playController.attach(this);
        // playController.activity is set straight after attach; toggleExtraObjectsMenu and
        // onActivityResult reach this activity through it.
        playController.activity = this;
        // The controller receives EventBus events from here until onDestroy, independent of this
        // activity's own onStart/onStop registration.
        EventBus.getDefault().register(playController);
        // A global layout listener on the board view runs after each layout pass, when view sizes
        // are known.
        boardView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 3));
        // Intent handling comes after the controller is attached; both handlers post their work,
        // so it runs after onCreate returns.
        handleJoinLink(getIntent());
        handleChatPush(getIntent());
        Window window = getWindow();
        // Stable layout is requested through the insets controller on API 30 and later and through
        // the decor view's flags before that.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                SystemUiHelper.applyStableLayout(insetsController);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(256);
        }
    }

    @Override
    public final void onDestroy() {
        // Pending hint work is dropped so it does not run against a destroyed activity.
        mainHandler.removeCallbacks(hintRunnable);
        BoardAnimationController playController = this.playController;
        // Listeners are stripped from every collected animator first, so none of them calls back
        // into this activity after it is gone.
        ArrayList list = playController.animators;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            ObjectAnimator animator = (ObjectAnimator) item;
            if (animator != null) {
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
            }
        }
        playController.stopPlayback();
        playController.release();
        // The playController's links to this activity are cleared, and the playController is unregistered
        // from the event hub.
        playController.attachedView = null;
        playController.activity = null;
        EventBus.getDefault().unregister(playController);
        // Billing is torn down in place: marked destroyed, queued queries and listeners dropped,
        // pending handler work removed and the client connection ended.
        BillingFlowController billing = App.instance.billing;
        if (billing != null) {
            billing.destroyed = true;
            billing.pendingQueries.clear();
            billing.listeners.clear();
            billing.handler.removeCallbacksAndMessages(null);
            billing.client.endConnection();
        }
        // super.onDestroy runs last, after the controller and billing no longer point at this
        // activity.
        super.onDestroy();
    }

    @Subscribe
    public void onExportBoardEventReceived(ExportBoardEvent event) {
        // Video export: boardId -1 means the board on screen, any other id is loaded first. Below
        // API 29 the storage permission is requested with code 23 when missing, and the export
        // resumes in onRequestPermissionsResult. The event, a cleared failure flag and the start
        // time are stored either way. With permission, playback starts from frame 0 or the board
        // loads, the recording header shows the title, and a dialog explains recording before its
        // OK button continues.
        boolean isVideo = event.isVideo;
        int boardId = event.boardId;
        if (isVideo) {
            int hasPermission = 1;
            int isCurrentBoard = boardId == -1 ? 1 : 0;
            setHintsEnabled(false);
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
                hasPermission = 0;
            }
            recordingFailed = false;
            this.pendingExport = event;
            recordingStartTime = System.currentTimeMillis();
            if (hasPermission != 0) {
                BoardAnimationController playController = this.playController;
                if (isCurrentBoard != 0) {
                    playController.playFromFrame(0);
                } else {
                    playController.loadBoard(boardId, false, event.isVideo, false, false);
                }
                recordHeaderText.setText(event.title);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(com.ralsarex.coachboard.R.string.export_record_title);
                builder.setMessage(com.ralsarex.coachboard.R.string.export_record_msg);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogConfirmListener(this, 0));
                builder.show();
                return;
            }
        } else {
            // Image export: the event's bytes are saved when present, otherwise a fresh capture of
            // the board; a null uri shows nothing, and a saved image opens a share chooser titled
            // with the export string.
            byte[] image = event.image;
            Uri uri;
            if (image == null) {
                uri = BitmapUtils.saveBitmap(captureBoard(), this);
            } else {
                uri = BitmapUtils.saveBytes(image, this);
            }
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, getString(com.ralsarex.coachboard.R.string.export)));
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        handleJoinLink(intent);
        handleChatPush(intent);
    }

    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent event) {
        // Applies the size to all 18 bench views.
        int size = event.size;
        int i = 0;
        for (int j = 0; j < 9; j++) {
            teamASubstituteViews[j].setPlayerSize(size);
        }
        for (; i < 9; i++) {
            teamBSubstituteViews[i].setPlayerSize(size);
        }
    }

    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent event) {
        // Applies the style to all 18 bench views.
        int style = event.style;
        int i = 0;
        for (int j = 0; j < 9; j++) {
            teamASubstituteViews[j].setPlayerStyle(style);
        }
        for (; i < 9; i++) {
            teamBSubstituteViews[i].setPlayerStyle(style);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the export stored in pendingExport. A granted storage permission, where 0 is
        // PERMISSION_GRANTED, replays or loads the board as onExportBoardEventReceived does, then
        // posts MainActivityAction mode 2 after 100 ms in place of the dialog. A denial or an
        // empty result shows a long toast and nothing more.
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                BoardAnimationController playController = this.playController;
                ExportBoardEvent pendingExport = this.pendingExport;
                if (pendingExport.boardId == -1) {
                    playController.playFromFrame(0);
                } else {
                    playController.loadBoard(pendingExport.boardId, false, pendingExport.isVideo, false, false);
                }
                recordHeaderText.setText(this.pendingExport.title);
                new Handler().postDelayed(new MainActivityAction(this, 2), 100L);
                return;
            }
            Toast.makeText(getApplicationContext(), "No permission for android.permission.WRITE_EXTERNAL_STORAGE", 1)
                    .show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingFlowController billing = App.instance.billing;
        if (billing != null) {
            billing.enqueue(new PurchasesQuery(billing, false, false));
        }
        if (!skipHints && canShowTooltip() && hintStore.get("dont_show_hints") == 0) {
            int savePlayHint = hintStore.get("hint_save_play");
            TooltipPosition position = TooltipPosition.BOTTOM;
            if (savePlayHint == 0) {
                ImageView view = saveButton;
                if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_save_play") == 0) {
                    hintStore.set(1, "hint_save_play");
                    TooltipBuilder builder = TooltipBuilder.on(view);
                    TooltipView tooltip = (TooltipView) builder.tooltip;
                    tooltip.setColor(Color.BLACK);
                    tooltip.setPosition(position);
                    tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.tipSave));
                    tooltip.setClickToHide(true);
                    builder.autoHide(true, 5000L);
                    tooltip.setTooltipAnimation(new TooltipAnimation());
                    tooltip.setListenerHide(new MainActivityCallbacks(this, 11));
                    builder.show();
                    return;
                }
            } else if (hintStore.get("hint_load_play") == 0) {
                ImageView view = loadButton;
                if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_load_play") == 0) {
                    hintStore.set(1, "hint_load_play");
                    TooltipBuilder builder = TooltipBuilder.on(view);
                    TooltipView tooltip = (TooltipView) builder.tooltip;
                    tooltip.setColor(Color.BLACK);
                    tooltip.setPosition(position);
                    tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.tipOpen));
                    tooltip.setClickToHide(true);
                    builder.autoHide(true, 5000L);
                    tooltip.setTooltipAnimation(new TooltipAnimation());
                    tooltip.setListenerHide(new MainActivityCallbacks(this, 12));
                    builder.show();
                    return;
                }
            } else if (hintStore.get("hint_add_objects") == 0) {
                ImageView view = boardObjectsButton;
                if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_add_objects") == 0) {
                    hintStore.set(1, "hint_add_objects");
                    TooltipBuilder builder = TooltipBuilder.on(view);
                    TooltipView tooltip = (TooltipView) builder.tooltip;
                    tooltip.setColor(Color.BLACK);
                    tooltip.setPosition(position);
                    tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.board_tip_add_objects));
                    tooltip.setClickToHide(true);
                    builder.autoHide(true, 5000L);
                    tooltip.setTooltipAnimation(new TooltipAnimation());
                    builder.show();
                    return;
                }
            } else {
                AppPreferences preferences = this.preferences;
                if (preferences.getInt("don_not_show_team_manager_ad") == 0 && preferences.getInt("session_count") > 10) {
                    // Reads showSmartCoachAd through the config getter in App's remote config
                    // holder, which onCreate sets.
                    ConfigValueParser getter = ((RemoteConfigInstance) App.instance.remoteConfig.value).getter;
                    Pattern falsePattern = ConfigValueParser.FALSE_PATTERN;
                    Pattern truePattern = ConfigValueParser.TRUE_PATTERN;
                    // The active fetched value wins when it reads as true or false; a missing or
                    // unreadable active value falls back to the defaults store. A default that is
                    // missing or neither true nor false is logged as the wrong type and shows
                    // nothing. For example, an active value of false stops here even if the
                    // default is true.
                    RemoteConfigStore activeStore = getter.activeStore;
                    String activeValue = ConfigValueParser.getString(activeStore, "showSmartCoachAd");
                    showAd: {
                        if (activeValue != null) {
                            if (truePattern.matcher(activeValue).matches()) {
                                getter.notifyListeners("showSmartCoachAd", activeStore.current());
                                break showAd;
                            }
                            if (falsePattern.matcher(activeValue).matches()) {
                                getter.notifyListeners("showSmartCoachAd", activeStore.current());
                                return;
                            }
                        }
                        String defaultValue = ConfigValueParser.getString(getter.defaultsStore, "showSmartCoachAd");
                        if (defaultValue == null) {
                            ConfigValueParser.logWrongType("showSmartCoachAd", "Boolean");
                            return;
                        }
                        if (!truePattern.matcher(defaultValue).matches()) {
                            if (falsePattern.matcher(defaultValue).matches()) {
                                return;
                            }
                            ConfigValueParser.logWrongType("showSmartCoachAd", "Boolean");
                            return;
                        }
                    }
                    FragmentManager manager = fragmentManager();
                    // The flag is set before showing, so this ad appears at most once.
                    this.preferences.setInt(1, "don_not_show_team_manager_ad");
                    new ManagerAdDialog().show(manager, "manager_ad_dialog");
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onShareBoardEventReceived(ShareBoardEvent event) {
        // Logs the share, then saves the event's bytes or a fresh board capture and opens a share
        // chooser titled with the share string; a null uri shows nothing.
        App.instance.analytics.logEvent("play_shared_board", null);
        byte[] image = event.image;
        Uri uri;
        if (image == null) {
            uri = BitmapUtils.saveBitmap(captureBoard(), this);
        } else {
            uri = BitmapUtils.saveBytes(image, this);
        }
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, getString(com.ralsarex.coachboard.R.string.share)));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so this activity receives events only while
        // started.
        EventBus.getDefault().register(this);
        SharedPreferences prefs = this.preferences.prefs;
        // app_base_version is written only while it is empty or absent, so it keeps the version
        // name of the first start; a missing package is ignored.
        int compareTo = prefs.getString("app_base_version", "").compareTo("");
        boolean premium = false;
        if (compareTo == 0) {
            try {
                Context context = App.instance;
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("app_base_version", versionName);
                editor.apply();
            } catch (PackageManager.NameNotFoundException e) {}
        }
        AppPreferences preferences = this.preferences;
        SharedPreferences.Editor editor = preferences.prefs.edit();
        // The session count and start time written here feed maybeShowInterstitialAd and the
        // onResume ad checks.
        editor.putInt("session_count", preferences.prefs.getInt("session_count", 0) + 1);
        editor.apply();
        // session_count grows on every onStart rather than once per app launch, so returning to
        // this screen also counts as a session, and session_start is reset each time too.
        AppPreferences sessionPreferences = this.preferences;
        long time = Calendar.getInstance().getTime().getTime();
        SharedPreferences.Editor sessionEditor = sessionPreferences.prefs.edit();
        sessionEditor.putLong("session_start", time);
        sessionEditor.apply();
        // Non-premium users get an interstitial request on each start; the holder keeps the loaded
        // ad for maybeShowInterstitialAd. A holder without preferences counts as non-premium.
        if (!this.preferences.isPremium()) {
            InterstitialAdHolder holder = interstitialAd;
            if (holder != null) {
                AppPreferences holderPreferences = (AppPreferences) holder.preferences;
                if (holderPreferences != null ? !holderPreferences.isPremium() : !premium) {
                    AdRequestBuilder request = new AdRequestBuilder(1);
                    AdLoader.load(this, INTERSTITIAL_AD_UNIT_ID, new AdRequestWrapper(request), new AdLoadListener(holder));
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops event delivery to this activity until the next onStart.
        EventBus.getDefault().unregister(this);
    }

    public final int addBoardObjectView(int type, float x, float y, int rotation, int scale) {
        // Inflates the layout for the object type: 99 is a note, 1-41 each have their own layout,
        // and any other type falls back to the generic item. The view gets scale, position,
        // rotation, a fresh id and drag handling, and its tag holds the type so it can be read
        // back from the view. The returned id is the key callers use in the objects map.
        LayoutInflater layoutInflater = getLayoutInflater();
        int layout;
        if (type != 99) {
            switch (type) {
                case 1:
                    layout = com.ralsarex.coachboard.R.layout.board_object_cone_blue;
                    break;
                case 2:
                    layout = com.ralsarex.coachboard.R.layout.board_object_cone_yellow;
                    break;
                case 3:
                    layout = com.ralsarex.coachboard.R.layout.board_object_cone_red;
                    break;
                case 4:
                    layout = com.ralsarex.coachboard.R.layout.board_object_goal_oval;
                    break;
                case 5:
                    layout = com.ralsarex.coachboard.R.layout.board_object_goal_small;
                    break;
                case 6:
                    layout = com.ralsarex.coachboard.R.layout.board_object_hoop_blue;
                    break;
                case 7:
                    layout = com.ralsarex.coachboard.R.layout.board_object_hoop_yellow;
                    break;
                case 8:
                    layout = com.ralsarex.coachboard.R.layout.board_object_hurdle_big;
                    break;
                case 9:
                    layout = com.ralsarex.coachboard.R.layout.board_object_hurdle_small;
                    break;
                case 10:
                    layout = com.ralsarex.coachboard.R.layout.board_object_manequinn;
                    break;
                case 11:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_blue;
                    break;
                case 12:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_red;
                    break;
                case 13:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_yellow;
                    break;
                case 14:
                    layout = com.ralsarex.coachboard.R.layout.board_object_small_cone_yellow;
                    break;
                case 15:
                    layout = com.ralsarex.coachboard.R.layout.board_object_small_cone_blue;
                    break;
                case 16:
                    layout = com.ralsarex.coachboard.R.layout.board_object_small_cone_red;
                    break;
                case 17:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball;
                    break;
                case 18:
                    layout = com.ralsarex.coachboard.R.layout.board_object_referee;
                    break;
                case 19:
                    layout = com.ralsarex.coachboard.R.layout.board_object_pole;
                    break;
                case 20:
                    layout = com.ralsarex.coachboard.R.layout.board_object_arc;
                    break;
                case 21:
                    layout = com.ralsarex.coachboard.R.layout.board_object_arc_2;
                    break;
                case 22:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ladder;
                    break;
                case 23:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_blue;
                    break;
                case 24:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_red;
                    break;
                case 25:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_yellow;
                    break;
                case 26:
                    layout = com.ralsarex.coachboard.R.layout.board_object_card_yellow;
                    break;
                case 27:
                    layout = com.ralsarex.coachboard.R.layout.board_object_card_red;
                    break;
                case 28:
                    layout = com.ralsarex.coachboard.R.layout.board_object_card_blue;
                    break;
                case 29:
                    layout = com.ralsarex.coachboard.R.layout.board_object_card_black;
                    break;
                case 30:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_small;
                    break;
                case 31:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_rugby;
                    break;
                case 32:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_rugby_small;
                    break;
                case 33:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_blue_2;
                    break;
                case 34:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_red_2;
                    break;
                case 35:
                    layout = com.ralsarex.coachboard.R.layout.board_object_marker_top_yellow_2;
                    break;
                case 36:
                    layout = com.ralsarex.coachboard.R.layout.board_object_goal_rugby_1;
                    break;
                case 37:
                    layout = com.ralsarex.coachboard.R.layout.board_object_goal_rugby_2;
                    break;
                case 38:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_gaelic;
                    break;
                case 39:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_gaelic_small;
                    break;
                case 40:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_australian;
                    break;
                case 41:
                    layout = com.ralsarex.coachboard.R.layout.board_object_ball_australian_small;
                    break;
                default:
                    layout = com.ralsarex.coachboard.R.layout.extra_board_object_item;
                    break;
            }
        } else {
            layout = com.ralsarex.coachboard.R.layout.board_object_note;
        }
        // Inflated without attaching, so the container only supplies the layout params and addView
        // below does the attaching.
        View view = (ImageView) layoutInflater.inflate(layout, objectsContainer, false);
        view.setScaleX(BoardObject.scaleFactor(scale));
        view.setScaleY(BoardObject.scaleFactor(scale));
        view.setX(x);
        view.setY(y);
        view.setRotation(rotation);
        view.setTag(Integer.valueOf(type));
        view.setId(View.generateViewId());
        view.setOnTouchListener(new DragTouchListener(this, view, new GestureWrapper(this, new ItemActionListener(this, view, 1))));
        view.setOnDragListener(new DragListener(this, 1));
        objectsContainer.addView(view);
        return view.getId();
    }

    public final void toggleExtraObjectsMenu() {
        // Works through playController.activity, which onCreate sets to this activity and
        // onDestroy clears, so it is usable only between the two. The substitutes are hidden and
        // drawing ends first; then the menu closes if it was shown, or opens with tool mode 3
        // selected and, for premium users, its badges hidden.
        BoardAnimationController playController = this.playController;
        boolean shown = extraObjectsMenu.isShown();
        playController.activity.hideSubstitutes();
        playController.activity.exitDrawingMode();
        MainActivity view = playController.activity;
        if (shown) {
            view.hideExtraObjectsMenu();
            return;
        }
        view.selectToolButton(3);
        if (view.preferences.isPremium()) {
            ArrayList list = view.premiumBadges;
            if (list != null) {
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object badge = list.get(i);
                    i++;
                    ((LinearLayout) badge).setVisibility(View.GONE);
                }
            }
        }
        view.extraObjectsMenu.setVisibility(View.VISIBLE);
    }

    public final void openBoardsFragment() {
        // While the boards cache is still loading, one completion callback is registered and later
        // taps are ignored; the fragment opens only once the load is done. Opening it sets
        // skipHints and switches hints off.
        CompletableFuture future = App.instance.cacheManager.load();
        if (!future.isDone()) {
            if (waitingForBoards) {
                return;
            }
            waitingForBoards = true;
            future.whenComplete(new BoardsReadyCallback(this));
            return;
        }
        skipHints = true;
        setHintsEnabled(false);
        Bundle bundle = new Bundle();
        androidx.fragment.app.Fragment fragment = new BoardsTacticsFragment();
        fragment.setArguments(bundle);
        FragmentManager manager = fragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Added over the board under the back stack name boards, so back returns to the board.
        transaction.add(com.ralsarex.coachboard.R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack("boards");
        transaction.commit();
    }

    public final void publishRecording() {
        // MediaStore exports are published by clearing the stored values and writing is_pending 0
        // to the inserted row; file exports go to the media scanner using the service's last file
        // path.
        if (screenRecorder.useMediaStore) {
            videoValues.clear();
            videoValues.put("is_pending", Integer.valueOf(0));
            getContentResolver().update(videoUri, videoValues, null, null);
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{ScreenRecordService.lastFilePath}, null, new MediaScanListener());
    }

    public final void showPremiumLimitDialog() {
        // Builds the limit dialog from string resources; an empty cancel or buy text becomes null
        // in the arguments. Confirming goes to PremiumDialogListener mode 13, and the dialog is
        // shown on the helper activity's fragment manager.
        PremiumDialogHelper premiumHelper = this.premiumHelper;
        BaseActivity activity = (BaseActivity) premiumHelper.activity;
        String cancel = activity.getString(com.ralsarex.coachboard.R.string.default_cancel);
        String cancelText = TextUtils.isEmpty(cancel) ? null : cancel;
        String buyPremium = activity.getString(com.ralsarex.coachboard.R.string.buy_premium);
        PremiumDialogListener listener = new PremiumDialogListener(premiumHelper, 13);
        String confirmText = !TextUtils.isEmpty(buyPremium) ? buyPremium : null;
        String message = activity.getString(com.ralsarex.coachboard.R.string.non_premium_user_can_save_limited_boards);
        String title = activity.getString(com.ralsarex.coachboard.R.string.pro_packet);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_MESSAGE", message);
        bundle.putString("KEY_CONFIRM_TEXT", confirmText);
        bundle.putString("KEY_CANCEL_TEXT", cancelText);
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setArgs(bundle);
        dialog.confirmListener = listener;
        dialog.show(activity.fragmentManager(), "free_boards_limit_exceeded");
    }

    public final void showFrameHint(int step) {
        // Step 2 points at add frame, 3 at play and 5 at export; any other step shows nothing.
        // Each hint shows once, below its button, behind the same gates as the other tooltips.
        TooltipPosition position = TooltipPosition.BOTTOM;
        if (step == 2) {
            AppCompatImageView addFrameButton = this.addFrameButton;
            if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_video_second_frame") == 0) {
                hintStore.set(1, "hint_video_second_frame");
                TooltipBuilder builder = TooltipBuilder.on(addFrameButton);
                TooltipView tooltip = (TooltipView) builder.tooltip;
                tooltip.setColor(Color.BLACK);
                tooltip.setPosition(position);
                tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.anim_add_second_frame_hint));
                tooltip.setClickToHide(true);
                builder.autoHide(true, 5000L);
                tooltip.setTooltipAnimation(new TooltipAnimation());
                builder.show();
                return;
            }
        } else if (step == 3) {
            AppCompatImageView playVideoButton = this.playVideoButton;
            if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_video_run_animation") == 0) {
                hintStore.set(1, "hint_video_run_animation");
                TooltipBuilder builder = TooltipBuilder.on(playVideoButton);
                TooltipView tooltip = (TooltipView) builder.tooltip;
                tooltip.setColor(Color.BLACK);
                tooltip.setPosition(position);
                tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.anim_play_hint));
                tooltip.setClickToHide(true);
                builder.autoHide(true, 5000L);
                tooltip.setTooltipAnimation(new TooltipAnimation());
                tooltip.setListenerHide(new MainActivityCallbacks(this, 5));
                builder.show();
                return;
            }
        } else if (step == 5) {
            PremiumAwareImageView exportVideoButton = this.exportVideoButton;
            if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_video_export_animation") == 0) {
                hintStore.set(1, "hint_video_export_animation");
                TooltipBuilder builder = TooltipBuilder.on(exportVideoButton);
                TooltipView tooltip = (TooltipView) builder.tooltip;
                tooltip.setColor(Color.BLACK);
                tooltip.setPosition(position);
                tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.export_record_title));
                tooltip.setClickToHide(true);
                builder.autoHide(true, 5000L);
                tooltip.setTooltipAnimation(new TooltipAnimation());
                tooltip.setListenerHide(new MainActivityCallbacks(this, 7));
                builder.show();
            }
        }
    }

    public final void openMessenger(String conversationId, boolean startAuthFlow) {
        // skipHints is cleared and hints switched off while the messenger is open. A blank
        // conversation id is left out of the arguments; the tag and back stack name messenger let
        // openConversation find this fragment.
        skipHints = false;
        setHintsEnabled(false);
        androidx.fragment.app.Fragment fragment = new BoardViewModel();
        Bundle bundle = new Bundle();
        if (conversationId != null && !conversationId.trim().isEmpty()) {
            bundle.putString("conversationId", conversationId);
        }
        bundle.putBoolean("startAuthFlow", startAuthFlow);
        fragment.setArguments(bundle);
        FragmentManager manager = fragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(com.ralsarex.coachboard.R.id.fragmentContainer, fragment, "messenger");
        transaction.addToBackStack("messenger");
        transaction.commit();
    }

    public final int addBoardNoteView(String text, int style, int size, float x, float y, int rotation, int scale) {
        // Inflates a note and applies the note colour mode: 1 gives black text, any other value
        // white, as in setNotesColor. Tag 99 matches the note type of addBoardObjectView, and the
        // returned id keys the note in the objects map.
        TextView view = (TextView) getLayoutInflater().inflate(com.ralsarex.coachboard.R.layout.board_note, objectsContainer, false);
        view.setScaleX(BoardObject.scaleFactor(scale));
        view.setScaleY(BoardObject.scaleFactor(scale));
        view.setText(text);
        AnimationFrameState state = playController.boardState;
        int noteColorMode = state.noteColorMode;
        int boardColor = state.boardColor;
        view.setTextColor(noteColorMode != 1 ? Color.WHITE : Color.BLACK);
        view.setTextSize(size);
        view.setTypeface(null, style);
        view.measure(0, 0);
        view.setX(x - view.getWidth() / 2.0F);
        view.setY(y - view.getHeight() / 2.0F);
        view.setRotation(rotation);
        view.setTag(Integer.valueOf(99));
        view.setId(View.generateViewId());
        view.setOnTouchListener(new DragTouchListener(this, view, new GestureWrapper(this, new ItemActionListener(this, view, 2))));
        view.setOnDragListener(new DragListener(this, 1));
        objectsContainer.addView(view);
        return view.getId();
    }

    public final void showAddNoteDialog(BoardObject object, int index, int x, int y) {
        // Hints are switched off for the dialog. With an object the dialog gets it and its index;
        // with a null object only the position is passed.
        setHintsEnabled(false);
        SaveEditNoteDialogFragment fragment = new SaveEditNoteDialogFragment();
        fragment.position = new Point(x, y);
        if (object != null) {
            fragment.boardObject = object;
            fragment.editedNoteId = index;
        }
        fragment.show(fragmentManager(), "addNoteFragment");
    }

    public final void showPlayInfoHint(View view) {
        // Keyed on hint_play_info and shown above the given view.
        if (canShowTooltip() && hintStore.get("dont_show_hints") == 0 && hintStore.get("hint_play_info") == 0) {
            hintStore.set(1, "hint_play_info");
            TooltipBuilder builder = TooltipBuilder.on(view);
            TooltipView tooltip = (TooltipView) builder.tooltip;
            tooltip.setColor(Color.BLACK);
            tooltip.setPosition(TooltipPosition.TOP);
            tooltip.setText(UiUtils.tooltipText(builder, 2, 16.0F, this, com.ralsarex.coachboard.R.string.tip_play_info));
            tooltip.setClickToHide(true);
            builder.autoHide(true, 5000L);
            tooltip.setTooltipAnimation(new TooltipAnimation());
            builder.show();
        }
    }

    public final void onRecordError(int code, String message) {
        // Any error marks the recording failed. Code 38 gets its own message; every other code
        // shows a contact message and logs the recorder's text.
        recordingFailed = true;
        if (code == 38) {
            showAlert(getResources().getString(com.ralsarex.coachboard.R.string.alert_record_impossible_title), 1,
                    "Some settings are not supported by your device");
            return;
        }
        showAlert(getResources().getString(com.ralsarex.coachboard.R.string.alert_record_impossible_title), 1,
                "Please contact support");
        Log.e("Recorder", "error: " + message);
    }

    public final void updateProStatus() {
        // Shows the premium helper with the offer stored in preferences.
        premiumHelper.show(preferences.getPremiumOffer());
    }

    public final PlayerPosition placeTeamAPlayer(PlayerOnBoard board, int index, boolean visible, float x, float y,
            int shape, int teamColor, int style, int size) {
        PlayerView[] views = teamAPlayers;
        if (index < views.length) {
            PlayerView view = views[index];
            bindPlayer(view, board, shape, teamColor, style, size);
            view.setX(x);
            view.setY(y);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            float viewX = view.getX();
            float viewY = view.getY();
            view.getId();
            return new PlayerPosition(viewX, viewY);
        }
        ErrorReporter.report("Not a player on field exception");
        return null;
    }

    public final void showRateDialog() {
        // Rating dialog setup: threshold 6 goes to the builder, the remind-later and never buttons
        // get RatingButtonListener modes 0 and 1, and the feedback form texts and colours follow.
        // Feedback goes to RatingActionListener together with the preferences.
        AppPreferences preferences = this.preferences;
        RatingDialogBuilder builder = new RatingDialogBuilder(this);
        builder.threshold = 6;
        Context context = builder.context;
        builder.title = context.getString(com.ralsarex.coachboard.R.string.rate_text);
        builder.titleColor = context.getColor(android.R.color.black);
        RatingButtonListener laterListener = new RatingButtonListener(0);
        builder.positiveText = context.getString(com.ralsarex.coachboard.R.string.rate_remind_later);
        builder.positiveTextColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.positiveBackground = com.ralsarex.coachboard.R.color.app_orange;
        builder.positiveListener = laterListener;
        RatingButtonListener neverListener = new RatingButtonListener(1);
        builder.negativeText = context.getString(com.ralsarex.coachboard.R.string.rate_never);
        builder.negativeTextColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.negativeBackground = com.ralsarex.coachboard.R.color.app_gray3;
        builder.negativeListener = neverListener;
        builder.formTitle = context.getString(com.ralsarex.coachboard.R.string.rate_submit_feedback);
        builder.titleColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.feedbackHint = context.getString(com.ralsarex.coachboard.R.string.rate_feedback_text);
        builder.feedbackTextColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.submitText = context.getString(android.R.string.ok);
        builder.positiveTextColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.positiveBackground = com.ralsarex.coachboard.R.color.app_orange;
        builder.cancelText = context.getString(android.R.string.cancel);
        builder.negativeTextColor = context.getColor(com.ralsarex.coachboard.R.color.black);
        builder.negativeBackground = com.ralsarex.coachboard.R.color.app_gray3;
        builder.ratingBarColor = context.getColor(com.ralsarex.coachboard.R.color.yellow);
        builder.ratingBarBackground = com.ralsarex.coachboard.R.color.app_gray5;
        builder.feedbackListener = new RatingActionListener(0, this, preferences);
        // The show listener is set before show(), so it sees this showing.
        RatingDialog dialog = new RatingDialog(context, builder.build());
        dialog.setOnShowListener(new RatingShowListener(this, dialog));
        dialog.show();
    }

    /**
     * Swaps a field player and a substitute of the same team: player, dragged from fromView, and
     * target, standing in toView. Whichever of the two views is on the bench, the floating copy
     * slides from the bench to the field.
     */
    public final void substitutePlayer(PlayerOnBoard player, PlayerOnBoard target, PlayerView fromView, PlayerView toView,
            int shape, int teamColor, int style, int size) {
        // animateSubstitution takes the outgoing player, the incoming player, the field view and
        // the bench view, in that order. When fromView sits on a bench, the dragged player comes
        // in and target goes out; otherwise player goes out and target comes in from toView's
        // bench.
        if (fromView != null && (fromView.getParent() == teamASubstitutes || fromView.getParent() == teamBSubstitutes)) {
            animateSubstitution(target, player, toView, fromView, shape, teamColor, style, size);
        } else {
            animateSubstitution(player, target, fromView, toView, shape, teamColor, style, size);
        }
    }

    // Lines only: every caller clears shapes, objects and snapshot players itself where it means to.
    public final void clearDrawings() {
        clearLines();
    }

    public final void resetTouchState() {
        // Clears the drag guard and the stored touch start, so the next touch starts fresh.
        pendingAction = false;
        touchStartX = 0.0F;
        touchStartY = 0.0F;
    }

    /**
     * The edited name and description are kept on the shared board on screen, which the info
     * button shows.
     */
    public final void showGameDetails(String name, String description) {
        // Nothing is stored when no shared board is set.
        if (sharedBoard != null) {
            sharedBoard.setName(name);
            sharedBoard.setNotes(description);
        }
    }

    public final void reloadBoard(int boardId, boolean editing) {
        // Reloads through the controller with the editing flag; the flags differ from the export
        // load call only in the editing value and the fourth argument, true here.
        playController.loadBoard(boardId, editing, false, true, false);
    }
}
