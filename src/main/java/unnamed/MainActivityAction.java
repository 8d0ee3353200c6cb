/*
 * Runnable that performs one of several deferred MainActivity tasks, chosen by the integer action
 * given at construction. Action 0 shows a one-time substitution tooltip, 1 sets up an interstitial
 * ad and may load it, 2 starts screen capture, and 3 loads board animation data and then shows the
 * what's-new or rate dialog. Action 4 opens the boards list, and any other value reports a
 * finished recording. Several branches first check that the activity is not finishing or
 * destroyed, because the runnable can run after the activity has gone away.
 */
package unnamed;

import android.graphics.Color;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.io.File;

public final class MainActivityAction implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        boolean preference = false;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The tooltip is anchored to the first team A substitute view.
                PlayerView playerView = mainActivity.teamASubstituteViews[0];
                // The tooltip shows only if canShowTooltip allows it, hints are not globally
                // turned off, and this hint has not been shown before.
                if (mainActivity.canShowTooltip() && mainActivity.hintStore.getInt("dont_show_hints") == 0 && mainActivity.hintStore.getInt("hint_substitutions") == 0) {
                    // The hint is marked as shown before it is displayed, so it appears at most
                    // once.
                    mainActivity.hintStore.putInt(1, "hint_substitutions");
                    TooltipBuilder profileManager = TooltipBuilder.on(playerView);
                    TooltipView tooltipView = (TooltipView) profileManager.tooltip;
                    // Opaque black
                    tooltipView.setColor(Color.BLACK);
                    tooltipView.setPosition(TooltipPosition.TOP);
                    tooltipView.setText(UiUtils.tooltipText(profileManager, 2, 16.0f, mainActivity, R.string.tipDragToSubstitute));
                    tooltipView.setClickToHide(true);
                    // The tooltip hides itself after 5000 ms, which is 5 seconds.
                    profileManager.autoHide(true, 5000L);
                    tooltipView.setTooltipAnimation(new TooltipAnimation());
                    profileManager.show();
                    return;
                }
                return;
            case 1:
                AppPreferences appPreferences = mainActivity.preferences;
                // The ad holder is stored on the activity before the load check, so it exists even
                // for users who will never get an ad loaded.
                InterstitialAdHolder adHolder = mainActivity.interstitialAd = new InterstitialAdHolder(mainActivity, appPreferences);
                // When preferences are null, the test becomes !false, which is true, so an ad
                // loads; otherwise an ad loads only when the user is not ad-free.
                if (appPreferences != null ? !appPreferences.isAdFree() : !preference) {
                    AdRequestBuilder requestConfig = new AdRequestBuilder(1);
                    AdLoader.load(mainActivity, "", new AdRequestWrapper(requestConfig), new AdLoadListener(adHolder));
                }
                return;
            case 2:
                int flags = MainActivity.NO_FLAGS;
                mainActivity.startScreenCapture();
                return;
            case 3:
                int flags2 = MainActivity.NO_FLAGS;
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    BoardAnimationController boardAnimationController = mainActivity.playController;
                    // Loading is marked active before the animation work is handed to the
                    // executor.
                    boardAnimationController.loadingState.setActive(true);
                    int teamCount = boardAnimationController.teamLayout.getSecondTeamId();
                    int teamIndex = boardAnimationController.teamLayout.getFirstTeamId();
                    AnimationFrameState animationFrameState = boardAnimationController.boardState;
                    AnimationLoadHandler loadHandler = new AnimationLoadHandler(boardAnimationController, teamIndex, teamCount);
                    BoardEditor taskRunner = animationFrameState.boardEditor;
                    TaskContext taskContext = new TaskContext(animationFrameState, loadHandler, false, 12);
                    taskRunner.executor.execute(new ResultMapper(taskRunner, 17), new DispatchHelper(loadHandler, 15));
                    // Showing a dialog fragment after the state has been saved throws
                    // IllegalStateException, so no dialog is attempted in that case.
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && !mainActivity.getSupportFragmentManager().isStateSaved()) {
                        if (!mainActivity.preferences.prefs.getBoolean("training_whats_new_seen", false)) {
                            // An update (not a fresh install) gets the what's-new dialog
                            try {
                                Context context = App.instance.getApplicationContext();
                                // Equal first-install and last-update times mean the app has never
                                // been updated; the preference flag is reused here to mean "this
                                // is an update".
                                if (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime != context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime) {
                                    preference = true;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // On a fresh install, the what's-new flag is set so the check is
                            // skipped next time, and the rate dialog is shown instead.
                            if (!preference) {
                                mainActivity.preferences.prefs.edit().putBoolean("training_whats_new_seen", true).apply();
                                mainActivity.showRateDialog();
                                return;
                            }
                            // The tag lookup stops a second copy of the dialog from being added if
                            // one is already showing.
                            if (!mainActivity.getSupportFragmentManager().isStateSaved() && mainActivity.getSupportFragmentManager().findFragmentByTag("WhatsNewDialogFragment") == null) {
                                new WhatsNewDialogFragment().show(mainActivity.getSupportFragmentManager(), "WhatsNewDialogFragment");
                            }
                        } else {
                            // The what's-new dialog was already seen, so only the rate dialog is
                            // offered.
                            mainActivity.showRateDialog();
                        }
                    }
                }
                return;
            case 4:
                // The waiting flag is cleared before the guard, so waiting ends even when the
                // fragment cannot be opened.
                mainActivity.waitingForBoards = false;
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && !mainActivity.getSupportFragmentManager().isStateSaved()) {
                    mainActivity.openBoardsFragment();
                    return;
                }
                return;
            default:
                // The export is logged and reported only when the recording did not fail.
                if (!mainActivity.recordingFailed) {
                    App.instance.analytics.logEvent("animated_play_exported", null);
                    // The message ends with a path built from the Movies directory, the
                    // AnimatedPlays folder and the recording start time in hex; for example, a
                    // start time of 255 gives Movies/AnimatedPlays/ff.
                    mainActivity.showAlert(mainActivity.getResources().getString(R.string.alert_record_complete_title), 1, mainActivity.getResources().getString(R.string.alert_record_complete_msg) + Environment.DIRECTORY_MOVIES + File.separator + "AnimatedPlays" + File.separator + Long.toHexString(mainActivity.recordingStartTime) + (mainActivity.screenRecorder.outputFormat.equals("") ? "" : ""));
                    return;
                }
                return;
        }
    }
}
