/*
 * Wires the settings fragment's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id under the given root view and checks its type.
 * It stores each view in the target fragment and gives each clickable view a debouncing listener
 * that forwards the click to one of three fragment methods. It then builds three lists holding the
 * same views again in a fixed order. The binding keeps its own references to every clickable view
 * so unbind() can detach their listeners after nulling the fragment's fields; construction must
 * come first and unbind() may run only once.
 */
package com.ralsarex.coachboard.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.FieldColorView;
import com.ralsarex.coachboard.ui.widget.FieldPreviewView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set by the constructor and nulled by unbind(), and
   * unbind() checks it for null, which is what makes a second unbind() fail.
   */
  private BoardSettingsFragment target;

  /**
   * Each of these seventeen fields holds one clickable view as the constructor found it, apart
   * from the fragment's own field for that view. This lets unbind() still reach the view to remove
   * its listener after the fragment's fields are cleared.
   */
  private View viewBoardColorOriginal;

  private View viewBoardColorOriginal2;

  private View viewBoardColorOriginal3;

  private View viewBoardColorOriginal4;

  private View viewBoardColorOriginal5;

  /**
   * The gray and white options are kept the same way as the five original color options, eight
   * color views in all.
   */
  private View viewBoardColorGray;

  private View viewBoardColorGray2;

  private View viewBoardColorWhite;

  /**
   * The five field preview views, whose clicks go to onBoardModeSelected.
   */
  private View viewFieldPreviewFull;

  private View viewFieldPreviewHalf;

  private View viewFieldPreviewHalf2;

  private View viewFieldPreviewOuterLinesOnly;

  private View viewFieldPreviewEmpty;

  /**
   * The four player style rows; the listener sits on each RelativeLayout row.
   */
  private View viewPlayerMode0;

  private View viewPlayerMode1;

  private View viewPlayerMode2;

  private View viewPlayerMode3;

  /**
   * Requires source to contain every id used below, each with the expected class. A missing view
   * or a wrong type makes the library's lookup helpers throw IllegalStateException, and the
   * message quotes the description given, such as "field 'ballSwitch'". The anonymous listeners
   * capture target, so each bound view keeps the fragment reachable until unbind() removes the
   * listeners.
   */
  public BoardSettingsFragment_ViewBinding(final BoardSettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, saved in
    // the matching private field and then given a listener.
    View view;
    // findRequiredView checks only that the view is present. Its description names both the field
    // and the click method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionOrginal, "field 'ivBoardColorOriginalOption' and method 'onBoardColorClicked'");
    // castView checks that the found view is a FieldColorView before the assignment; the same
    // object then goes into the private field.
    target.ivBoardColorOriginalOption = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionOrginal, "field 'ivBoardColorOriginalOption'", FieldColorView.class);
    viewBoardColorOriginal = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. The handler
    // receives the clicked view itself, so onBoardColorClicked must tell the eight color options
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    // The other color options repeat the same three steps with their own ids, and all eight share
    // onBoardColorClicked.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionOrginal2, "field 'ivBoardColorOriginalOption2' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption2 = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionOrginal2, "field 'ivBoardColorOriginalOption2'", FieldColorView.class);
    viewBoardColorOriginal2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionOrginal3, "field 'ivBoardColorOriginalOption3' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption3 = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionOrginal3, "field 'ivBoardColorOriginalOption3'", FieldColorView.class);
    viewBoardColorOriginal3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionOrginal4, "field 'ivBoardColorOriginalOption4' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption4 = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionOrginal4, "field 'ivBoardColorOriginalOption4'", FieldColorView.class);
    viewBoardColorOriginal4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionOrginal5, "field 'ivBoardColorOriginalOption5' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption5 = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionOrginal5, "field 'ivBoardColorOriginalOption5'", FieldColorView.class);
    viewBoardColorOriginal5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    // The gray options use the same FieldColorView type and handler as the others, so the handler
    // can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionGray, "field 'ivBoardColorGrayOption' and method 'onBoardColorClicked'");
    target.ivBoardColorGrayOption = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionGray, "field 'ivBoardColorGrayOption'", FieldColorView.class);
    viewBoardColorGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionGray2, "field 'ivBoardColorGrayOption2' and method 'onBoardColorClicked'");
    target.ivBoardColorGrayOption2 = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionGray2, "field 'ivBoardColorGrayOption2'", FieldColorView.class);
    viewBoardColorGray2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOptionWhite, "field 'ivBoardColorWhiteOption' and method 'onBoardColorClicked'");
    target.ivBoardColorWhiteOption = (FieldColorView) Utils.castView(view, R.id.ivBoardColorOptionWhite, "field 'ivBoardColorWhiteOption'", FieldColorView.class);
    viewBoardColorWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardColorClicked(clickedView);
      }
    });
    // The five FieldPreviewView options follow the same pattern but forward to
    // onBoardModeSelected. Since their listeners are set after the color ones, a missing preview
    // id throws when all eight color listeners are already attached.
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewFull, "field 'ivFieldPreviewFull' and method 'onBoardModeSelected'");
    target.ivFieldPreviewFull = (FieldPreviewView) Utils.castView(view, R.id.ivFieldPreviewFull, "field 'ivFieldPreviewFull'", FieldPreviewView.class);
    viewFieldPreviewFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardModeSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewHalf, "field 'ivFieldPreviewHalf' and method 'onBoardModeSelected'");
    target.ivFieldPreviewHalf = (FieldPreviewView) Utils.castView(view, R.id.ivFieldPreviewHalf, "field 'ivFieldPreviewHalf'", FieldPreviewView.class);
    viewFieldPreviewHalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardModeSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewHalf2, "field 'ivFieldPreviewHalf2' and method 'onBoardModeSelected'");
    target.ivFieldPreviewHalf2 = (FieldPreviewView) Utils.castView(view, R.id.ivFieldPreviewHalf2, "field 'ivFieldPreviewHalf2'", FieldPreviewView.class);
    viewFieldPreviewHalf2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardModeSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewOuterLinesOnly, "field 'ivFieldPreviewOuterLinesOnly' and method 'onBoardModeSelected'");
    target.ivFieldPreviewOuterLinesOnly = (FieldPreviewView) Utils.castView(view, R.id.ivFieldPreviewOuterLinesOnly, "field 'ivFieldPreviewOuterLinesOnly'", FieldPreviewView.class);
    viewFieldPreviewOuterLinesOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardModeSelected(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewEmpty, "field 'ivFieldPreviewEmpty' and method 'onBoardModeSelected'");
    target.ivFieldPreviewEmpty = (FieldPreviewView) Utils.castView(view, R.id.ivFieldPreviewEmpty, "field 'ivFieldPreviewEmpty'", FieldPreviewView.class);
    viewFieldPreviewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardModeSelected(clickedView);
      }
    });
    // The player style rows are bound as RelativeLayout and forward to onPlayerStyleClicked, so a
    // tap anywhere on the row counts. The player images are bound separately below with no
    // listener.
    view = Utils.findRequiredView(source, R.id.rlPLayerMode0, "field 'rlPLayerMode0' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode0 = (RelativeLayout) Utils.castView(view, R.id.rlPLayerMode0, "field 'rlPLayerMode0'", RelativeLayout.class);
    viewPlayerMode0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerStyleClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode1, "field 'rlPLayerMode1' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode1 = (RelativeLayout) Utils.castView(view, R.id.rlPLayerMode1, "field 'rlPLayerMode1'", RelativeLayout.class);
    viewPlayerMode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerStyleClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode2, "field 'rlPLayerMode2' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode2 = (RelativeLayout) Utils.castView(view, R.id.rlPLayerMode2, "field 'rlPLayerMode2'", RelativeLayout.class);
    viewPlayerMode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerStyleClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode3, "field 'rlPLayerMode3' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode3 = (RelativeLayout) Utils.castView(view, R.id.rlPLayerMode3, "field 'rlPLayerMode3'", RelativeLayout.class);
    viewPlayerMode3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerStyleClicked(clickedView);
      }
    });
    // From here on, views are bound without listeners using findRequiredViewAsType, which does the
    // presence and type checks in one call. Nothing in this class reacts to their changes, so the
    // fragment must attach any handling itself.
    target.ivPlayer0Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'ivPlayer0Image'", ImageView.class);
    target.ivPlayer1Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'ivPlayer1Image'", ImageView.class);
    target.ivPlayer2Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'ivPlayer2Image'", ImageView.class);
    target.ivPlayer3Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'ivPlayer3Image'", ImageView.class);
    // The player size group and its three buttons are only bound here. No change listener is set
    // on them.
    target.radioGroupPlayerSize = Utils.findRequiredViewAsType(source, R.id.radioGroupPlayerSize, "field 'radioGroupPlayerSize'", RadioGroup.class);
    target.radioButtonPlSize0 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize0, "field 'radioButtonPlSize0'", RadioButton.class);
    target.radioButtonPlSize1 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize1, "field 'radioButtonPlSize1'", RadioButton.class);
    target.radioButtonPlSize2 = Utils.findRequiredViewAsType(source, R.id.radioButtonPlSize2, "field 'radioButtonPlSize2'", RadioButton.class);
    // Bound only; toggling the switch reaches no handler set by this class.
    target.ballSwitch = Utils.findRequiredViewAsType(source, R.id.ballSwitch, "field 'ballSwitch'", Switch.class);
    // Second lookup of the five preview views, as a list in this order: full, half, half2, outer
    // lines only, empty. Each lookup throws rather than return null, so the filter never drops an
    // entry. The list always has five elements, each the same object as the matching single field.
    target.fieldPreviewViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewFull, "field 'fieldPreviewViews'", FieldPreviewView.class),
        Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewHalf, "field 'fieldPreviewViews'", FieldPreviewView.class),
        Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewHalf2, "field 'fieldPreviewViews'", FieldPreviewView.class),
        Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewOuterLinesOnly, "field 'fieldPreviewViews'", FieldPreviewView.class),
        Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewEmpty, "field 'fieldPreviewViews'", FieldPreviewView.class));
    // Same for the eight color options: the five ivBoardColorOptionOrginal ids come first, then
    // Gray, Gray2 and White. So index 5 is ivBoardColorOptionGray and index 7 is White.
    target.boardColorsImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionOrginal, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionOrginal2, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionOrginal3, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionOrginal4, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionOrginal5, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionGray, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionGray2, "field 'boardColorsImageViews'", FieldColorView.class),
        Utils.findRequiredViewAsType(source, R.id.ivBoardColorOptionWhite, "field 'boardColorsImageViews'", FieldColorView.class));
    // The four player images as a list, with index 0 to 3 matching ivPlayer0Image to
    // ivPlayer3Image. They are the same objects as the single image fields bound above.
    target.playerStyleImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'playerStyleImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'playerStyleImageViews'", ImageView.class));
  }

  /**
   * Releases the fragment's references to its views, then detaches every listener this binding
   * set.
   */
  @Override
  public void unbind() {
    BoardSettingsFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so the guard above rejects every later call.
    this.target = null;

    // Nulling every view field, including the three lists, lets the fragment outlive its view
    // hierarchy without holding on to it.
    target.ivBoardColorOriginalOption = null;
    target.ivBoardColorOriginalOption2 = null;
    target.ivBoardColorOriginalOption3 = null;
    target.ivBoardColorOriginalOption4 = null;
    target.ivBoardColorOriginalOption5 = null;
    target.ivBoardColorGrayOption = null;
    target.ivBoardColorGrayOption2 = null;
    target.ivBoardColorWhiteOption = null;
    target.ivFieldPreviewFull = null;
    target.ivFieldPreviewHalf = null;
    target.ivFieldPreviewHalf2 = null;
    target.ivFieldPreviewOuterLinesOnly = null;
    target.ivFieldPreviewEmpty = null;
    target.rlPLayerMode0 = null;
    target.rlPLayerMode1 = null;
    target.rlPLayerMode2 = null;
    target.rlPLayerMode3 = null;
    target.ivPlayer0Image = null;
    target.ivPlayer1Image = null;
    target.ivPlayer2Image = null;
    target.ivPlayer3Image = null;
    target.radioGroupPlayerSize = null;
    target.radioButtonPlSize0 = null;
    target.radioButtonPlSize1 = null;
    target.radioButtonPlSize2 = null;
    target.ballSwitch = null;
    target.fieldPreviewViews = null;
    target.boardColorsImageViews = null;
    target.playerStyleImageViews = null;

    // Listeners are detached through the private fields because the fragment's fields are already
    // null. Removing a listener drops the view's captured reference to the fragment, and nulling
    // the private field drops this binding's reference to the view.
    viewBoardColorOriginal.setOnClickListener(null);
    viewBoardColorOriginal = null;
    viewBoardColorOriginal2.setOnClickListener(null);
    viewBoardColorOriginal2 = null;
    viewBoardColorOriginal3.setOnClickListener(null);
    viewBoardColorOriginal3 = null;
    viewBoardColorOriginal4.setOnClickListener(null);
    viewBoardColorOriginal4 = null;
    viewBoardColorOriginal5.setOnClickListener(null);
    viewBoardColorOriginal5 = null;
    viewBoardColorGray.setOnClickListener(null);
    viewBoardColorGray = null;
    viewBoardColorGray2.setOnClickListener(null);
    viewBoardColorGray2 = null;
    viewBoardColorWhite.setOnClickListener(null);
    viewBoardColorWhite = null;
    viewFieldPreviewFull.setOnClickListener(null);
    viewFieldPreviewFull = null;
    viewFieldPreviewHalf.setOnClickListener(null);
    viewFieldPreviewHalf = null;
    viewFieldPreviewHalf2.setOnClickListener(null);
    viewFieldPreviewHalf2 = null;
    viewFieldPreviewOuterLinesOnly.setOnClickListener(null);
    viewFieldPreviewOuterLinesOnly = null;
    viewFieldPreviewEmpty.setOnClickListener(null);
    viewFieldPreviewEmpty = null;
    // The player style rows come last, in the same order their listeners were set.
    viewPlayerMode0.setOnClickListener(null);
    viewPlayerMode0 = null;
    viewPlayerMode1.setOnClickListener(null);
    viewPlayerMode1 = null;
    viewPlayerMode2.setOnClickListener(null);
    viewPlayerMode2 = null;
    viewPlayerMode3.setOnClickListener(null);
    viewPlayerMode3 = null;
  }
}
