/*
 * Binds TeamsSettingsFragment's eight display views by id and type, and attaches click listeners
 * to eight rows the fragment has no fields for. Six of these rows call the fragment's shared
 * onClick with the tapped view, which switches on its id; the two manage rows call their own
 * no-argument handlers. The row views are kept only in this binding, so unbind can detach their
 * listeners. unbind also nulls the fragment's eight fields and throws on a repeated call.
 */
package com.ralsarex.coachboard.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;

public class TeamsSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as already cleared.
   */
  private TeamsSettingsFragment target;

  /**
   * Rows that receive clicks; the fragment sees them only as the view passed to onClick.
   */
  private View firstTeamInfoView;
  private View secondTeamInfoView;
  private View firstTeamPlayersCountView;
  private View secondTeamPlayersCountView;
  private View firstTeamColorView;
  private View secondTeamColorView;
  private View manageTeamsView;
  private View managePositionsView;

  public TeamsSettingsFragment_ViewBinding(final TeamsSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or its view is not of the given class,
    // so a layout change shows up at bind time.
    target.tvFirstTeamColorImg = Utils.findRequiredViewAsType(source, R.id.tvFirstTeamColorImg, "field 'tvFirstTeamColorImg'", PlayerView.class);
    target.tvSecondTeamColorImg = Utils.findRequiredViewAsType(source, R.id.tvSecondTeamColorImg, "field 'tvSecondTeamColorImg'", PlayerView.class);
    target.ivLockIcon = Utils.findRequiredViewAsType(source, R.id.iv_lock_icon, "field 'ivLockIcon'", ImageView.class);
    target.iv_pos_lock_icon = Utils.findRequiredViewAsType(source, R.id.iv_pos_lock_icon, "field 'iv_pos_lock_icon'", ImageView.class);
    target.tvFirstTeamName = Utils.findRequiredViewAsType(source, R.id.tvFirstTeamName, "field 'tvFirstTeamName'", TextView.class);
    target.tvSecondTeamName = Utils.findRequiredViewAsType(source, R.id.tvSecondTeamName, "field 'tvSecondTeamName'", TextView.class);
    target.tvSecondTeamPlayersCount = Utils.findRequiredViewAsType(source, R.id.tvSecondTeamPlayersCount, "field 'tvSecondTeamPlayersCount'", TextView.class);
    target.tvFirstTeamPlayersCount = Utils.findRequiredViewAsType(source, R.id.tvFirstTeamPlayersCount, "field 'tvFirstTeamPlayersCount'", TextView.class);
    // These rows are looked up without a cast, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.rlFirstTeamInfo, "method 'onClick'");
    firstTeamInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and the fragment's switch on its id picks a picker or an
        // event; an id the switch does not list does nothing.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecondTeamInfo, "method 'onClick'");
    secondTeamInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFirstTeamPlayersCount, "method 'onClick'");
    firstTeamPlayersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecondTeamPlayersCount, "method 'onClick'");
    secondTeamPlayersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFirstTeamColor, "method 'onClick'");
    firstTeamColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecondTeamColor, "method 'onClick'");
    secondTeamColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlManageTeams, "method 'onManageTeamsClicked'");
    manageTeamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because this row has its own handler, which checks the unlock state
        // before posting.
        target.onManageTeamsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlManagePositions, "method 'onManagePositionsClicked'");
    managePositionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManagePositionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamsSettingsFragment target = this.target;
    // Checked first, so a second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstTeamColorImg = null;
    target.tvSecondTeamColorImg = null;
    target.ivLockIcon = null;
    target.iv_pos_lock_icon = null;
    target.tvFirstTeamName = null;
    target.tvSecondTeamName = null;
    target.tvSecondTeamPlayersCount = null;
    target.tvFirstTeamPlayersCount = null;

    // The listeners capture the final target; removing them frees the fragment from rows that may
    // outlive the binding.
    firstTeamInfoView.setOnClickListener(null);
    firstTeamInfoView = null;
    secondTeamInfoView.setOnClickListener(null);
    secondTeamInfoView = null;
    firstTeamPlayersCountView.setOnClickListener(null);
    firstTeamPlayersCountView = null;
    secondTeamPlayersCountView.setOnClickListener(null);
    secondTeamPlayersCountView = null;
    firstTeamColorView.setOnClickListener(null);
    firstTeamColorView = null;
    secondTeamColorView.setOnClickListener(null);
    secondTeamColorView = null;
    manageTeamsView.setOnClickListener(null);
    manageTeamsView = null;
    managePositionsView.setOnClickListener(null);
    managePositionsView = null;
  }
}
