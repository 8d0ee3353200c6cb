/*
 * Fills the five view fields of a board list row holder from that row's layout, and later empties
 * them. Each lookup uses ButterKnife's required-view helper, so a row layout without one of these
 * ids fails while the binding is being built. The quoted field name is used in that failure
 * message. unbind first forgets the holder, then sets every bound field to null, so it can succeed
 * only once per binding.
 */
package com.ralsarex.coachboard.ui.saved_boards.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class BoardChooserAdapter$BoardItemViewHolder_ViewBinding implements Unbinder {
  private BoardChooserAdapter.BoardItemViewHolder target;

  public BoardChooserAdapter$BoardItemViewHolder_ViewBinding(
      BoardChooserAdapter.BoardItemViewHolder target, View source) {
    this.target = target;

    target.ivBoardImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemImage, "field 'ivBoardImage'", ImageView.class);
    target.ivBoardVideoImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemVideoImage, "field 'ivBoardVideoImage'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tvBoardName, "field 'tvBoardName'", TextView.class);
    target.tvBoardNotes = Utils.findRequiredViewAsType(source, R.id.tvBoardNotes, "field 'tvBoardNotes'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardChooserAdapter.BoardItemViewHolder target = this.target;
    // The first unbind left target null, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoardImage = null;
    target.ivBoardVideoImage = null;
    target.tvBoardName = null;
    target.tvBoardNotes = null;
    target.ivContextMenuIcon = null;
  }
}
