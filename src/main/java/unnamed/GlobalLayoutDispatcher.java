/*
 * Reacts to each global layout pass of a view tree, with kind choosing one of five fixed reactions
 * for a target given at construction. Kinds 1, 2 and the default keep popups in step with their
 * anchors, re-showing them while the anchor is visible and dismissing them otherwise. Kinds 0 and
 * 3 unregister themselves so their work runs on one pass only; kind 3 takes the board view's
 * measured size, fills the board state, may start migration and cache work, and places controls
 * from the measured positions.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PremiumAwareImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;

/**
 * One listener class whose behaviour is picked by kind: 0 expects an AppCompatSpinner target, 1 a
 * ListPopupWindow (a spinner's dropdown), 2 the ArrayList of a cascading menu's shown
 * ListPopupWindows, 3 a MainActivity, and any other value a menu's ListPopupWindow. A target of the wrong type throws ClassCastException
 * on the first layout pass.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Only 0 to 3 have their own branch; every other value, negative ones included, takes the
     * default menu-popup branch.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) this.target;
                // performClick shows the spinner's popup, with the spinner's current text
                // direction and alignment, only while the popup is not showing.
                spinner.performClick();
                // Removing the listener after the click keeps later layout passes from reopening
                // the popup each time the tree lays out again.
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                ListPopupWindow dropdownPopup = (ListPopupWindow) this.target;
                View anchor = dropdownPopup.getAnchorView();
                // The popup is refreshed only while the anchor is attached and partly on screen;
                // otherwise it is dismissed.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(new Rect())) {
                    // Calling show on a popup that is already showing repositions and resizes it
                    // to the anchor's new layout rather than opening a second one.
                    dropdownPopup.show();
                    return;
                } else {
                    dropdownPopup.dismiss();
                    return;
                }
            case 2:
                ArrayList shownMenus = (ArrayList) this.target;
                // Does nothing unless there is at least one menu, the first is showing, and it is
                // not modal.
                if (shownMenus.size() <= 0 || !((ListPopupWindow) shownMenus.get(0)).isShowing() || ((ListPopupWindow) shownMenus.get(0)).isModal()) {
                    return;
                }
                // Only the first menu's anchor decides for the whole list, so every menu is
                // dismissed or re-shown, in list order, together with it.
                View shownAnchor = ((ListPopupWindow) shownMenus.get(0)).getAnchorView();
                if (shownAnchor == null || !shownAnchor.isShown()) {
                    for (Object menu : shownMenus) {
                        ((ListPopupWindow) menu).dismiss();
                    }
                    return;
                } else {
                    Iterator it = shownMenus.iterator();
                    while (it.hasNext()) {
                        ((ListPopupWindow) it.next()).show();
                    }
                    return;
                }
            // The listener removes itself before anything else, so the setup below runs once, on
            // the first pass, when the board view already has its laid-out width and height.
            case 3:
                ((MainActivity) this.target).boardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((MainActivity) this.target).boardView.setBoardPresenter(((MainActivity) this.target).playController);
                MainActivity mainActivity = (MainActivity) this.target;
                BoardAnimationController boardAnimationController = mainActivity.playController;
                int width = mainActivity.boardView.getWidth();
                int height = ((MainActivity) this.target).boardView.getHeight();
                // The two team labels' positions are truncated from float to int pixels; the same
                // points go to the board state and to the migration task.
                Point point = new Point((int) ((MainActivity) this.target).firstTeamPositionText.getX(), (int) ((MainActivity) this.target).firstTeamPositionText.getY());
                Point point2 = new Point((int) ((MainActivity) this.target).secondTeamPositionText.getX(), (int) ((MainActivity) this.target).secondTeamPositionText.getY());
                AnimationFrameState boardState = boardAnimationController.boardState;
                // The measured size is stored on the board state here and again on the controller
                // further down, as two separate Size objects with equal dimensions.
                Size size = boardState.boardSize = new Size(width, height);
                boardState.pointA = point;
                boardState.pointB = point2;
                LegacyMigration legacyMigration = boardState.legacyMigration;
                // Migration is queued only while the preference flag is not 1, so an unset flag,
                // read as 0, starts it; the task receives the same size and points just stored.
                if (legacyMigration.settings.preferences.getInt("board_legacy_board_data_migrated", 0) != 1) {
                    legacyMigration.taskRunner.run(new ContinuationTask(legacyMigration, size, point, point2), new MultiRoleAdapter());
                }
                boardAnimationController.boardSize = new Size(width, height);
                ProfileManager cacheManager = App.instance.cacheManager;
                int cacheWidth = ((MainActivity) this.target).boardView.getWidth();
                int cacheHeight = ((MainActivity) this.target).boardView.getHeight();
                // Starts the background preparation unless one is pending or already finished without failure
                synchronized (cacheManager) {
                    CompletableFuture pending = (CompletableFuture) cacheManager.tertiary;
                    if (pending == null || pending.isCompletedExceptionally()) {
                        // runAsync is given no executor, so the preparer runs on the common
                        // fork-join pool, using the board size measured just above.
                        cacheManager.tertiary = CompletableFuture.runAsync(new BoardCachePreparer(cacheManager, cacheWidth, cacheHeight));
                    }
                }
                ((MainActivity) this.target).updateFieldBackground(((MainActivity) this.target).playController.teamLayout.getBoardType(), ((MainActivity) this.target).playController.teamLayout.getBoardColor(), ((MainActivity) this.target).playController.teamLayout.getBoardMode());
                ((MainActivity) this.target).inflateExtraObjectsMenu(((MainActivity) this.target).playController.teamLayout.getBoardType());
                ((MainActivity) this.target).boardView.setGridMode(((MainActivity) this.target).playController.teamLayout.getGridMode());
                ((MainActivity) this.target).setupTeamPlayerViews(((MainActivity) this.target).teamAPlayers, 0);
                ((MainActivity) this.target).setupTeamPlayerViews(((MainActivity) this.target).teamBPlayers, 11);
                ((MainActivity) this.target).setupSubstitutePlayerViews(((MainActivity) this.target).teamASubstituteViews, 0);
                ((MainActivity) this.target).setupSubstitutePlayerViews(((MainActivity) this.target).teamBSubstituteViews, 9);
                MainActivity positionedActivity = (MainActivity) this.target;
                float firstX = positionedActivity.firstTeamPositionText.getX();
                float secondX = positionedActivity.secondTeamPositionText.getX();
                // menuX comes from UiUtils.offset applied to both labels' X with factor 1.4; menuY
                // sits a quarter of the menu icon size below the second label, so a 48 px icon
                // puts it 12 px lower.
                float menuX = UiUtils.offset(secondX, firstX, 1.4f, secondX);
                float menuY = positionedActivity.getResources().getDimensionPixelSize(R.dimen.playboard_menu_icon_size) * 0.25f
                        + positionedActivity.secondTeamPositionText.getY();
                MainActivity.moveView(positionedActivity.reorderPlayersButton, menuX, menuY);
                // With premium, both buttons lose their premium marking; each is null-checked, so
                // a missing button is simply skipped.
                if (((MainActivity) this.target).preferences.hasPremium()) {
                    MainActivity premiumActivity = (MainActivity) this.target;
                    PremiumAwareImageView substitutesButton = premiumActivity.substitutesButton;
                    if (substitutesButton != null) {
                        substitutesButton.setIsPremium(false);
                    }
                    PremiumAwareImageView exportVideoButton = premiumActivity.exportVideoButton;
                    if (exportVideoButton != null) {
                        exportVideoButton.setIsPremium(false);
                    }
                }
                MainActivity hintActivity = (MainActivity) this.target;
                // The hint runnable runs 400 ms after this setup, on mainHandler.
                hintActivity.mainHandler.postDelayed(hintActivity.hintRunnable, 400L);
                MainActivity delayedActivity = (MainActivity) this.target;
                if (!delayedActivity.preferences.hasPremium()) {
                    // Without premium, MainActivityAction kind 1 runs after 3000 ms; new Handler()
                    // binds to this thread's looper, the UI thread that delivers layout callbacks.
                    Handler handler = new Handler();
                    handler.postDelayed(new MainActivityAction(delayedActivity, 1), 3000L);
                    return;
                }
                return;
            default:
                // Same re-show or dismiss rule as kind 1, but it first returns early for a hidden
                // or modal popup, and tests the anchor with a null check and isShown instead of
                // attachment and a visible rect.
                ListPopupWindow menuPopup = (ListPopupWindow) this.target;
                if (!menuPopup.isShowing() || menuPopup.isModal()) {
                    return;
                }
                View menuAnchor = menuPopup.getAnchorView();
                if (menuAnchor != null && menuAnchor.isShown()) {
                    menuPopup.show();
                    return;
                } else {
                    menuPopup.dismiss();
                    return;
                }
        }
    }
}
