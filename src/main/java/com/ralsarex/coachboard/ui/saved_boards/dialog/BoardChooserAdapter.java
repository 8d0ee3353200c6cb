/*
 * Supplies board rows to a RecyclerView so the user can pick one; each row shows a board's name,
 * its notes, a thumbnail and a video badge. The list is replaced from outside through setBoards
 * and read back by position through getBoards. Callers must call notifyDataSetChanged themselves
 * after setBoards. Each row holder is created with the adapter's click listener, and a tap reports
 * the holder's current adapter position to that listener.
 */
package com.ralsarex.coachboard.ui.saved_boards.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;
import com.bumptech.glide.Glide;

import java.util.List;

import images.BoardImageLoader;

public class BoardChooserAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose items are cast to Board when bound. It is null until setBoards is called, and
     * getItemCount counts that as zero rows.
     */
    private List boards;

    private Context context;

    private ItemClickListener clickListener;

    public BoardChooserAdapter(Context context) {
        this.context = context;
    }

    public List getBoards() {
        return boards;
    }

    /**
     * Sets every view of the holder, because a recycled holder still shows the previous board. A
     * board with 3 frames shows the video icon. A board with 1 frame hides it with INVISIBLE, so
     * the layout space stays reserved.
     */
    public void bindBoard(BoardItemViewHolder holder, final int position) {
        final Board board = (Board) boards.get(position);
        //show the video icon for boards with several frames
        holder.ivBoardVideoImage.setVisibility(board.getFrames() > 1 ? View.VISIBLE : View.INVISIBLE);

        //set board name
        holder.tvBoardName.setText(board.getName());

        //set notes
        holder.tvBoardNotes.setText(board.getInfo());

        // A bitmap found for the board id wins. Glide loads board.getImage() only when there is no
        // such bitmap. If neither exists, the image is cleared.
        Bitmap bitmap = BoardImageLoader.loadBitmap(context.getApplicationContext(), board.getId());
        // Cancels any Glide load still pending for this reused ImageView, so an earlier board's
        // image cannot replace the bitmap or placeholder set below.
        Glide.with(context).clear(holder.ivBoardImage);
        if (bitmap != null) {
            holder.ivBoardImage.setImageBitmap(bitmap);
        } else {
            if (board.getImage() != null) {
                Glide.with(context)
                        .load(board.getImage())
                        .into(holder.ivBoardImage);
            } else {
                holder.ivBoardImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public BoardChooserAdapter.BoardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_board_list_item, parent, false);
        return new BoardItemViewHolder(view, clickListener);
    }

    public void setBoards(List boards) {
        this.boards = boards;
    }

    @Override
    public int getItemCount() {
        return (boards != null) ? boards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBoard((BoardChooserAdapter.BoardItemViewHolder) holder, position);
    }

    /**
     * The dialog uses this constructor. The context-only constructor leaves clickListener null,
     * and the holder then ignores taps.
     */
    public BoardChooserAdapter(ItemClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class BoardItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivBoardListItemImage) ImageView ivBoardImage;
        @BindView(R.id.ivBoardListItemVideoImage) ImageView ivBoardVideoImage;
        @BindView(R.id.tvBoardName) TextView tvBoardName;
        @BindView(R.id.tvBoardNotes) TextView tvBoardNotes;
        @BindView(R.id.ivContextMenuIcon) ImageView ivContextMenuIcon;

        public BoardItemViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // GONE removes the context menu icon from the row layout entirely, so it takes no
            // space and a tap on the row is the only action.
            ivContextMenuIcon.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> onClick(itemClickListener, v));
        }

        private void onClick(ItemClickListener itemClickListener, View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or the data
            // has changed but is not yet laid out; such taps are dropped.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
