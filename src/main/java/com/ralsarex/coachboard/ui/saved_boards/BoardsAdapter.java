/*
 * Supplies the RecyclerView of saved boards: it keeps a list of Board objects, binds each one to a
 * list-item holder, and offers add, insert and remove calls that notify the view of the exact
 * change. Each holder shows the board's name, notes, a frame indicator and a preview image, using
 * a cached bitmap first and a Glide load otherwise. Taps on an item and choices in its popup menu
 * go back through BoardItemListener with the item's adapter position.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import images.BoardImageLoader;

public class BoardsAdapter
        extends RecyclerView.Adapter {

    /**
     * Raw List holding Board objects; it is null until setBoards is called, and only getItemCount
     * copes with that.
     */
    private List boards;
    /**
     * Stays null when the Context-only constructor is used; item taps are then ignored.
     */
    private BoardItemListener listener;
    private Context context;

    public BoardsAdapter(Context context) {
        this.context = context;
    }

    public void addBoard(Board board) {
        boards.add(board);
        // The new item is last, so its index after the add is size() - 1, for example 3 for a
        // fourth board.
        notifyItemInserted(boards.size() - 1);
    }

    public void insertBoard(Board board, int index) {
        boards.add(index, board);
        // A range of one at index behaves like notifyItemInserted(index).
        notifyItemRangeInserted(index, 1);
    }

    public List<Board> getBoards() {
        // Returns the live list, so changes the caller makes bypass the change notifications.
        return boards;
    }

    public ArrayList getBoardIds() {
        ArrayList ids = new ArrayList();
        // Ids come out in display order.
        for (Board board : (List<Board>) boards) {
            ids.add(board.getId());
        }
        return ids;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBoard((BoardItemViewHolder) holder, position);
    }

    public void bindBoard(BoardItemViewHolder holder, int position) {
        Board board = (Board) boards.get(position);
        // INVISIBLE keeps the icon's space in the layout; a board with 1 frame hides the icon and
        // one with 2 shows it.
        holder.ivBoardVideoImage.setVisibility(board.getFrames() > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.tvBoardName.setText(board.getName());
        holder.tvBoardNotes.setText(board.getInfo());
        Bitmap cachedImage = BoardImageLoader.loadBitmap(context.getApplicationContext(), board.getId());
        // Cancels any Glide request still aimed at this recycled ImageView, so an earlier board's
        // image cannot arrive after the cached bitmap is set.
        Glide.with(context).clear(holder.ivBoardImage);
        if (cachedImage != null) {
            holder.ivBoardImage.setImageBitmap(cachedImage);
        } else {
            if (board.getImage() != null) {
                Glide.with(context).load(board.getImage()).into(holder.ivBoardImage);
            } else {
                // With neither source, the old picture is removed rather than left over from a
                // previous board.
                holder.ivBoardImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public BoardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_board_list_item, parent, false);
        // The listener is handed over at creation, so each holder keeps the one the adapter held
        // then.
        BoardItemViewHolder vh = new BoardItemViewHolder(view, listener);
        return vh;
    }

    public void removeBoardAt(int position) {
        // Any failure, such as an index outside the list, is caught, printed and shown as an
        // "Error" toast.
        try {
            boards.remove(position);
            notifyItemRemoved(position);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void removeBoardById(int id) {
        int position = -1;
        // A linear scan that stops at the first match: with ids [4, 9, 9] and id 9, only index 1
        // is removed. An id that is not found leaves the list and the view untouched.
        for (int i = 0; i < boards.size(); i++) {
            Board b = (Board) boards.get(i);
            if (b.getId() == id) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            boards.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setBoards(List boards) {
        // Stores the caller's list itself and sends no change notification.
        this.boards = boards;
    }

    @Override
    public int getItemCount() {
        return (boards == null) ? 0 : boards.size();
    }

    /**
     * Item clicks and menu choices pass getAdapterPosition() as the pos argument of BoardItemListener.
     */
    public static class BoardItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBoardListItemImage)
        ImageView ivBoardImage;
        @BindView(R.id.ivBoardListItemVideoImage)
        ImageView ivBoardVideoImage;
        @BindView(R.id.tvBoardName)
        TextView tvBoardName;
        @BindView(R.id.tvBoardNotes)
        TextView tvBoardNotes;
        @BindView(R.id.ivContextMenuIcon)
        ImageView ivContextMenuIcon;

        public BoardItemViewHolder(View v, final BoardItemListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // NO_POSITION is reported while the holder is being removed or has not been
                    // laid out yet, so those taps are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // Menu actions report the whole item view, not the menu icon.
            ivContextMenuIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View anchor) {
                    PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
                    popup.getMenuInflater().inflate(R.menu.board_list_item_popup_menu, popup.getMenu());
                    popup.show();
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each choice passes the position at the moment of the choice, not at
                            // the moment the menu opened.
                            switch (item.getItemId()) {
                                case R.id.edit: {
                                    listener.onEditClick(v, getAdapterPosition());
                                    break;
                                }
                                case R.id.share: {
                                    listener.onShareClick(v, getAdapterPosition());
                                    break;
                                }
                                case R.id.export: {
                                    listener.onExportClick(v, getAdapterPosition());
                                    break;
                                }
                                case R.id.delete: {
                                    listener.onDeleteClick(v, getAdapterPosition());
                                    break;
                                }
                            }
                            // Returning false reports the menu click as not consumed by this
                            // listener.
                            return false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Each callback receives the tapped item view and its adapter position.
     */
    public interface BoardItemListener {
        void onItemClick(View v, int pos);
        void onEditClick(View v, int pos);
        void onShareClick(View v, int pos);
        void onExportClick(View v, int pos);
        void onDeleteClick(View v, int pos);
    }

    public BoardsAdapter(BoardItemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
