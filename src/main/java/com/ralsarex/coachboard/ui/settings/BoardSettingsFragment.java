/*
 * Lets the user pick the tactics board's color, field layout, player style, player size and ball
 * visibility. Each choice is saved under a CommonUtils Hawk key and announced on the app event
 * bus. onCreate builds the entitlement lookup and onCreateView inflates and binds the views.
 * onActivityCreated then reads the stored values into the views before wiring the size and ball
 * listeners, so both the entitlement object and the bound views exist before any refresh runs.
 * Click handlers write the new value, post its event, then redraw selection state by rereading
 * storage in refreshBoardSettings or refreshPlayerSettings.
 */
package com.ralsarex.coachboard.ui.settings;

import listeners.SettingsChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.BoardColorCatalog;
import com.ralsarex.coachboard.ui.widget.FieldColorView;
import com.ralsarex.coachboard.ui.widget.FieldPreviewView;
import unnamed.CommonUtils;

import unnamed.BallVisibilityEvent;
import unnamed.BoardColorEvent;
import unnamed.BoardModeEvent;
import unnamed.PlayerSizeEvent;
import unnamed.PlayerStyleEvent;

import java.util.List;

import preferences.BoardPreferences;
import unnamed.AppPreferences;
import premium.PremiumFeatureGate;

public class BoardSettingsFragment extends Fragment implements SettingsChangeListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so bound view
     * fields must not be used after that.
     */
    Unbinder unbinder;

    /**
     * All eight color swatches in one list so setBoardColorsSelected can clear every highlight
     * before one is reselected.
     */
    @BindViews({R.id.ivBoardColorOptionOrginal, R.id.ivBoardColorOptionOrginal2, R.id.ivBoardColorOptionOrginal3, R.id.ivBoardColorOptionOrginal4, R.id.ivBoardColorOptionOrginal5, R.id.ivBoardColorOptionWhite, R.id.ivBoardColorOptionGray, R.id.ivBoardColorOptionGray2})
    List<FieldColorView> boardColorsImageViews;

    /**
     * The five field previews, dimmed together by setPreviewsSelected before the stored mode's
     * preview is brightened.
     */
    @BindViews({R.id.ivFieldPreviewFull, R.id.ivFieldPreviewHalf, R.id.ivFieldPreviewHalf2, R.id.ivFieldPreviewOuterLinesOnly, R.id.ivFieldPreviewEmpty})
    List<FieldPreviewView> fieldPreviewViews;

    /**
     * The four player style images, reset as a group before the stored style is highlighted.
     */
    @BindViews({R.id.ivPlayer0Image, R.id.ivPlayer1Image, R.id.ivPlayer2Image, R.id.ivPlayer3Image})
    List<ImageView> playerStyleImageViews;
    @BindView(R.id.ivFieldPreviewFull)
    FieldPreviewView ivFieldPreviewFull;
    @BindView(R.id.ivFieldPreviewHalf)
    FieldPreviewView ivFieldPreviewHalf;
    @BindView(R.id.ivFieldPreviewHalf2)
    FieldPreviewView ivFieldPreviewHalf2;
    @BindView(R.id.ivFieldPreviewOuterLinesOnly)
    FieldPreviewView ivFieldPreviewOuterLinesOnly;
    @BindView(R.id.ivFieldPreviewEmpty)
    FieldPreviewView ivFieldPreviewEmpty;
    @BindView(R.id.ivBoardColorOptionOrginal)
    FieldColorView ivBoardColorOriginalOption;
    @BindView(R.id.ivBoardColorOptionOrginal2)
    FieldColorView ivBoardColorOriginalOption2;
    @BindView(R.id.ivBoardColorOptionOrginal3)
    FieldColorView ivBoardColorOriginalOption3;
    @BindView(R.id.ivBoardColorOptionOrginal4)
    FieldColorView ivBoardColorOriginalOption4;
    @BindView(R.id.ivBoardColorOptionOrginal5)
    FieldColorView ivBoardColorOriginalOption5;
    @BindView(R.id.ivBoardColorOptionWhite)
    FieldColorView ivBoardColorWhiteOption;
    @BindView(R.id.ivBoardColorOptionGray)
    FieldColorView ivBoardColorGrayOption;
    @BindView(R.id.ivBoardColorOptionGray2)
    FieldColorView ivBoardColorGrayOption2;
    @BindView(R.id.ivPlayer0Image)
    ImageView ivPlayer0Image;
    @BindView(R.id.rlPLayerMode0)
    RelativeLayout rlPLayerMode0;
    @BindView(R.id.ivPlayer1Image)
    ImageView ivPlayer1Image;
    @BindView(R.id.rlPLayerMode1)
    RelativeLayout rlPLayerMode1;
    @BindView(R.id.ivPlayer2Image)
    ImageView ivPlayer2Image;
    @BindView(R.id.rlPLayerMode2)
    RelativeLayout rlPLayerMode2;
    @BindView(R.id.ivPlayer3Image)
    ImageView ivPlayer3Image;
    @BindView(R.id.rlPLayerMode3)
    RelativeLayout rlPLayerMode3;
    @BindView(R.id.radioButtonPlSize0)
    RadioButton radioButtonPlSize0;
    @BindView(R.id.radioButtonPlSize1)
    RadioButton radioButtonPlSize1;
    @BindView(R.id.radioButtonPlSize2)
    RadioButton radioButtonPlSize2;
    @BindView(R.id.radioGroupPlayerSize)
    RadioGroup radioGroupPlayerSize;
    @BindView(R.id.ballSwitch)
    Switch ballSwitch;
    /**
     * Created in onCreate from the context; its isPremium result both locks swatches in
     * refreshBoardSettings and blocks premium color taps in onBoardColorClicked.
     */
    AppPreferences entitlementManager;
    BoardPreferences boardPreferences = new BoardPreferences();
    /**
     * Shown when a non-premium user taps a premium color; built at field initialization with this
     * fragment.
     */
    PremiumFeatureGate premiumPromptDialog = new PremiumFeatureGate(this);

    public BoardSettingsFragment() {
    }

    private void applyPreviewColor(int boardColor) {
        ivFieldPreviewFull.setPreview(boardColor, 1);
        ivFieldPreviewHalf.setPreview(boardColor, 2);
        ivFieldPreviewHalf2.setPreview(boardColor, 5);
        ivFieldPreviewOuterLinesOnly.setPreview(boardColor, 3);
        ivFieldPreviewEmpty.setPreview(boardColor, 4);
    }

    /**
     * The switch is checked when the ball is shown, so storage keeps the inverse: checking it
     * stores PARAMETER_BALL_HIDDEN as false. The event receives isChecked unchanged.
     */
    private static void onBallHiddenChanged(CompoundButton buttonView, boolean isChecked) {
        CommonUtils.putToHawk(!isChecked, "PARAMETER_BALL_HIDDEN");
        App.getEventBus().post(new BallVisibilityEvent(isChecked));
    }

    /**
     * Defaults to not hidden, so with nothing stored the switch starts checked. The stored value
     * is cast to Boolean, so any other type under that key would throw ClassCastException.
     */
    private void setupBallSwitch() {
        boolean hidden = (Boolean) CommonUtils.getFromHawk(false, "PARAMETER_BALL_HIDDEN");
        ballSwitch.setChecked(!hidden);
        // The listener is attached after setChecked so restoring the stored state does not write
        // it back or post an event.
        ballSwitch.setOnCheckedChangeListener(BoardSettingsFragment::onBallHiddenChanged);
    }

    /**
     * Rebuilds every board selection from storage rather than from a clicked view, which lets it
     * also serve as the redraw after a mode change.
     */
    private void refreshBoardSettings() {
        // Defaults when nothing is stored: color 3, mode 1 (full field), player style 0, size 0.
        // Each value is unboxed through an int cast, so it must have been stored as an Integer.
        int boardColor = (int) CommonUtils.getFromHawk(3, "PARAMETER_BOARD_COLOR");
        int boardMode = (int) CommonUtils.getFromHawk(1, "PARAMETER_BOARD_MODE");
        int playerStyle = (int) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_STYLE");
        int playerSize = (int) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_SIZE");

        // Clears all swatch highlights first so that only the one matching the stored color ends
        // up selected.
        setBoardColorsSelected(boardColorsImageViews, false);
        // Each swatch gets its color code and the premium flag; how a locked swatch looks is
        // decided inside FieldColorView.setColorAndLock.
        boolean premiumUnlocked = entitlementManager.isPremium();
        ivBoardColorOriginalOption.setColorAndLock(3, premiumUnlocked);
        ivBoardColorOriginalOption2.setColorAndLock(4, premiumUnlocked);
        ivBoardColorOriginalOption3.setColorAndLock(5, premiumUnlocked);
        ivBoardColorOriginalOption4.setColorAndLock(6, premiumUnlocked);
        ivBoardColorOriginalOption5.setColorAndLock(7, premiumUnlocked);
        ivBoardColorGrayOption.setColorAndLock(2, premiumUnlocked);
        ivBoardColorGrayOption2.setColorAndLock(8, premiumUnlocked);
        ivBoardColorWhiteOption.setColorAndLock(1, premiumUnlocked);

        // Maps the stored color code to its swatch; for example 8 selects the second gray swatch.
        // A code outside 1..8 leaves no swatch selected.
        if (boardColor == 3) {
            ivBoardColorOriginalOption.setSelected(true);
        } else if (boardColor == 4) {
            ivBoardColorOriginalOption2.setSelected(true);
        } else if (boardColor == 5) {
            ivBoardColorOriginalOption3.setSelected(true);
        } else if (boardColor == 6) {
            ivBoardColorOriginalOption4.setSelected(true);
        } else if (boardColor == 7) {
            ivBoardColorOriginalOption5.setSelected(true);
        } else if (boardColor == 2) {
            ivBoardColorGrayOption.setSelected(true);
        } else if (boardColor == 8) {
            ivBoardColorGrayOption2.setSelected(true);
        } else if (boardColor == 1) {
            ivBoardColorWhiteOption.setSelected(true);
        }
        // All previews drop to 0.4 alpha, then the preview for the stored mode is raised to full
        // opacity; an unknown mode leaves every preview dimmed.
        setPreviewsSelected(fieldPreviewViews, false);
        switch (boardMode) {
            case 1:
                ivFieldPreviewFull.setSelected(true);
                ivFieldPreviewFull.setAlpha(1.0f);
                break;
            case 2:
                ivFieldPreviewHalf.setSelected(true);
                ivFieldPreviewHalf.setAlpha(1.0f);
                break;
            case 3:
                ivFieldPreviewOuterLinesOnly.setSelected(true);
                ivFieldPreviewOuterLinesOnly.setAlpha(1.0f);
                break;
            case 4:
                ivFieldPreviewEmpty.setSelected(true);
                ivFieldPreviewEmpty.setAlpha(1.0f);
                break;
            case 5:
                ivFieldPreviewHalf2.setSelected(true);
                ivFieldPreviewHalf2.setAlpha(1.0f);
                break;
        }

//redraw the field previews in the current board color
        applyPreviewColor(boardColor);

        ivPlayer0Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer1Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer2Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer3Image.setImageResource(R.drawable.player_color_blue);
        // Same player style reset as in refreshPlayerSettings: every image gets the blue drawable
        // and is dimmed, then the stored style is highlighted. A style outside 0..3 leaves none
        // highlighted.
        setPlayerStylesSelected(playerStyleImageViews, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1.0f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1.0f);
                break;
            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1.0f);
                break;
            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1.0f);
                break;

        }

        // The size listener is attached in onActivityCreated only after the first refresh, so
        // checking the stored size here at startup does not post a PlayerSizeEvent.
        if (playerSize == 0) {
            radioButtonPlSize0.setChecked(true);
        } else if (playerSize == 1) {
            radioButtonPlSize1.setChecked(true);
        } else if (playerSize == 2) {
            radioButtonPlSize2.setChecked(true);
        }
    }


    /**
     * Creates the fragment with an empty argument bundle; all its state comes from storage, not
     * from arguments.
     */
    public static BoardSettingsFragment newInstance() {
        Bundle args = new Bundle();
        BoardSettingsFragment fragment = new BoardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the selected flag on every preview and pairs it with alpha: 1.0 when selected, 0.4
     * otherwise.
     */
    private void setPreviewsSelected(List<FieldPreviewView> viewCollection, Boolean selected) {
        for (FieldPreviewView v : viewCollection) {
            v.setSelected(selected);
            if (selected) {
                v.setAlpha(1.0f);
            } else {
                v.setAlpha(0.4f);
            }
        }
    }

    private void setPlayerStylesSelected(List<ImageView> viewCollection, Boolean selected) {
        for (ImageView v : viewCollection) {
            v.setSelected(selected);
            if (selected) {
                v.setAlpha(1.0f);
            } else {
                v.setAlpha(0.4f);
            }
        }
    }

    /**
     * Only toggles the selected flag; swatches are not dimmed, unlike previews and player images.
     */
    private void setBoardColorsSelected(List<FieldColorView> viewCollection, Boolean selected) {
        for (FieldColorView v : viewCollection) {
            v.setSelected(selected);
        }
    }

    /**
     * Clears just the selected flag without touching alpha. Its caller follows it with
     * refreshPlayerSettings, which resets alpha as well.
     */
    private void setPlayerStyleImagesSelected(List<ImageView> viewCollection, Boolean selected) {
        for (ImageView v : viewCollection) {
            v.setSelected(selected);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs after the view is bound, so the refreshes can use entitlementManager from onCreate and
     * the bound views from onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both refreshes update the player images and size buttons; the second repeats that work
        // with the same stored values.
        refreshBoardSettings();
        refreshPlayerSettings();
        setupBallSwitch();
        // Each checked radio id maps to size 0, 1 or 2; the value is stored and then posted as a
        // PlayerSizeEvent.
        radioGroupPlayerSize.setOnCheckedChangeListener(
                (group, checkedId) -> {
                    // An id that matches none of the three buttons falls back to size 0.
                    int playerSize = 0;
                    if (checkedId == R.id.radioButtonPlSize0) {
                        playerSize = 0;
                    } else if (checkedId == R.id.radioButtonPlSize1) {
                        playerSize = 1;
                    } else if (checkedId == R.id.radioButtonPlSize2) {
                        playerSize = 2;
                    }
                    CommonUtils.putToHawk(playerSize, "PARAMETER_PLAYER_SIZE");
                    App.getEventBus().post(new PlayerSizeEvent(playerSize));

                });

    }

    /**
     * The entitlement lookup is built here because requireContext throws unless the fragment is
     * attached, which is not yet true when field initializers run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        entitlementManager = new AppPreferences(requireContext());
    }

    /**
     * Inflates the settings layout and binds all BindView and BindViews fields plus the OnClick
     * handlers to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_board_settings, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the ButterKnife binding made in onCreateView, matching the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The color code comes from the tapped view's tag, while the highlight is chosen by the view
     * id.
     */
    @OnClick({R.id.ivBoardColorOptionOrginal, R.id.ivBoardColorOptionOrginal2, R.id.ivBoardColorOptionGray, R.id.ivBoardColorOptionWhite, R.id.ivBoardColorOptionGray2, R.id.ivBoardColorOptionOrginal3, R.id.ivBoardColorOptionOrginal4, R.id.ivBoardColorOptionOrginal5})
    public void onBoardColorClicked(View view) {
        // The tag must be a decimal integer string; for example a tag of "4" stores and posts
        // color 4. A missing tag throws NullPointerException and a non-numeric one throws
        // NumberFormatException.
        int boardColor = Integer.parseInt(view.getTag().toString());
        // A premium color tapped without premium shows the prompt and returns before anything is
        // stored, so the current selection and previews stay as they were.
        if (!entitlementManager.isPremium() && BoardColorCatalog.isPremiumColor(boardColor)) {
            premiumPromptDialog.showPremiumPrompt();
            return;
        }
        // Order here: clear highlights, store, recolor the previews, post the event, then
        // highlight the tapped swatch.
        setBoardColorsSelected(boardColorsImageViews, false);
        CommonUtils.putToHawk(boardColor, "PARAMETER_BOARD_COLOR");

        applyPreviewColor(boardColor);

        App.getEventBus().post(new BoardColorEvent(boardColor));

        // Highlighting goes by view id, not by the stored code, so each swatch's tag and id must
        // name the same color.
        switch (view.getId()) {
            case R.id.ivBoardColorOptionOrginal:
                ivBoardColorOriginalOption.setSelected(true);
                break;
            case R.id.ivBoardColorOptionOrginal2:
                ivBoardColorOriginalOption2.setSelected(true);
                break;
            case R.id.ivBoardColorOptionOrginal3:
                ivBoardColorOriginalOption3.setSelected(true);
                break;
            case R.id.ivBoardColorOptionOrginal4:
                ivBoardColorOriginalOption4.setSelected(true);
                break;
            case R.id.ivBoardColorOptionOrginal5:
                ivBoardColorOriginalOption5.setSelected(true);
                break;
            case R.id.ivBoardColorOptionGray:
                ivBoardColorGrayOption.setSelected(true);
                break;
            case R.id.ivBoardColorOptionGray2:
                ivBoardColorGrayOption2.setSelected(true);
                break;
            case R.id.ivBoardColorOptionWhite:
                ivBoardColorWhiteOption.setSelected(true);
                break;

        }

    }

    @OnClick({R.id.ivFieldPreviewFull, R.id.ivFieldPreviewHalf, R.id.ivFieldPreviewHalf2, R.id.ivFieldPreviewOuterLinesOnly, R.id.ivFieldPreviewEmpty})
    public void onBoardModeSelected(View view) {

        // Dims the previews immediately; refreshBoardSettings at the end brightens whichever mode
        // is stored.
        setPreviewsSelected(fieldPreviewViews, false);

        switch (view.getId()) {
            case R.id.ivFieldPreviewFull:
                CommonUtils.putToHawk(1, "PARAMETER_BOARD_MODE");
                App.getEventBus().post(new BoardModeEvent(1));
                break;
            case R.id.ivFieldPreviewHalf:
                CommonUtils.putToHawk(2, "PARAMETER_BOARD_MODE");
                App.getEventBus().post(new BoardModeEvent(2));
                break;
            case R.id.ivFieldPreviewHalf2:
                CommonUtils.putToHawk(5, "PARAMETER_BOARD_MODE");
                App.getEventBus().post(new BoardModeEvent(5));
                break;
            case R.id.ivFieldPreviewOuterLinesOnly:
                CommonUtils.putToHawk(3, "PARAMETER_BOARD_MODE");
                App.getEventBus().post(new BoardModeEvent(3));
                break;
            case R.id.ivFieldPreviewEmpty:
                CommonUtils.putToHawk(4, "PARAMETER_BOARD_MODE");
                App.getEventBus().post(new BoardModeEvent(4));
                break;

        }

        // Rereads all board settings to highlight the new mode. If the id matched no case, nothing
        // was stored and the previous mode is highlighted again.
        refreshBoardSettings();
    }

    /**
     * Taps land on the row layouts, which map to player styles 0 to 3.
     */
    @OnClick({R.id.rlPLayerMode0, R.id.rlPLayerMode1, R.id.rlPLayerMode2, R.id.rlPLayerMode3})
    public void onPlayerStyleClicked(View view) {
        // Clears only the selection flag; refreshPlayerSettings at the end also restores the
        // dimming and highlights the stored style.
        setPlayerStyleImagesSelected(playerStyleImageViews, false);

        switch (view.getId()) {
            case R.id.rlPLayerMode0:
                CommonUtils.putToHawk(0, "PARAMETER_PLAYER_STYLE");
                App.getEventBus().post(new PlayerStyleEvent(0));
                break;
            case R.id.rlPLayerMode1:
                CommonUtils.putToHawk(1, "PARAMETER_PLAYER_STYLE");
                App.getEventBus().post(new PlayerStyleEvent(1));
                break;
            case R.id.rlPLayerMode2:
                CommonUtils.putToHawk(2, "PARAMETER_PLAYER_STYLE");
                App.getEventBus().post(new PlayerStyleEvent(2));
                break;
            case R.id.rlPLayerMode3:
                CommonUtils.putToHawk(3, "PARAMETER_PLAYER_STYLE");
                App.getEventBus().post(new PlayerStyleEvent(3));
                break;

        }

        // Redraws only player style and size, leaving the board color and mode views untouched.
        refreshPlayerSettings();
    }


    /*
   update players size and styles in settings without refreshing the board settings
   */

    private void refreshPlayerSettings() {
        // Uses the same defaults as refreshBoardSettings, style 0 and size 0, so both methods show
        // the same state when nothing is stored.
        int playerStyle = (int) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_STYLE");
        int playerSize = (int) CommonUtils.getFromHawk(0, "PARAMETER_PLAYER_SIZE");

        ivPlayer0Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer1Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer2Image.setImageResource(R.drawable.player_color_blue);
        ivPlayer3Image.setImageResource(R.drawable.player_color_blue);
        setPlayerStylesSelected(playerStyleImageViews, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1.0f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1.0f);
                break;
            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1.0f);
                break;
            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1.0f);
                break;

        }

        // A stored size outside 0..2 leaves the radio group as it was.
        if (playerSize == 0) {
            radioButtonPlSize0.setChecked(true);
        } else if (playerSize == 1) {
            radioButtonPlSize1.setChecked(true);
        } else if (playerSize == 2) {
            radioButtonPlSize2.setChecked(true);
        }
    }


}
