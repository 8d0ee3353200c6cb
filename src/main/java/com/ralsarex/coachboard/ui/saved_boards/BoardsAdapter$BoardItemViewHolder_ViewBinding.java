/*
 * Fills a BoardItemViewHolder's five view fields from its item layout, and in unbind sets them
 * back to null. No listeners are attached here, so unbinding only clears fields, and a second
 * unbind throws IllegalStateException. The holder's ButterKnife.bind(this, v) call creates this
 * object.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;

public class BoardsAdapter$BoardItemViewHolder_ViewBinding implements Unbinder {
  private BoardsAdapter.BoardItemViewHolder target;

  public BoardsAdapter$BoardItemViewHolder_ViewBinding(BoardsAdapter.BoardItemViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from the item layout, the lookup throws and names the field
    // in its message.
    target.ivBoardImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemImage, "field 'ivBoardImage'", ImageView.class);
    target.ivBoardVideoImage = Utils.findRequiredViewAsType(source, R.id.ivBoardListItemVideoImage, "field 'ivBoardVideoImage'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tvBoardName, "field 'tvBoardName'", TextView.class);
    target.tvBoardNotes = Utils.findRequiredViewAsType(source, R.id.tvBoardNotes, "field 'tvBoardNotes'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoardsAdapter.BoardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBoardImage = null;
    target.ivBoardVideoImage = null;
    target.tvBoardName = null;
    target.tvBoardNotes = null;
    target.ivContextMenuIcon = null;
  }
}
