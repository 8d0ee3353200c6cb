/*
 * Lists shape and colour choices for a team in one RecyclerView with two section headers, and
 * keeps the chosen shape and colour in selectedShape and selectedColor. The rows run as a header,
 * the shapes, a second header and then the colours. getItemViewType, onBindViewHolder and the item
 * holder's selectItem all turn positions into list indexes with the same offsets. A tap on an item
 * row or its radio button updates the matching selection, rebinds every row and reports both
 * values to the OnSelectionListener.
 */
package com.ralsarex.coachboard.ui.teams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class TeamShapesListAdapter extends RecyclerView.Adapter {

    /**
     * These are the view type ids that getItemViewType returns. Shape rows and colour rows share
     * one holder and layout; only headers differ.
     */
    private static int TYPE_HEADER = 1;
    private static int TYPE_SHAPE = 2;
    private static int TYPE_COLOR = 3;

    List shapes = new ArrayList();
    List colors = new ArrayList();
    OnSelectionListener listener;
    Context context;
    /**
     * These hold item values, not list indexes: onBindViewHolder compares them with the values
     * stored in shapes and colors, which are 1 to 6 and 1 to 12.
     */
    int selectedShape;
    int selectedColor;

    public interface OnSelectionListener {

        void onSelectionChanged(int shape, int color);
    }

    public static class TeamShapesItemHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTacticsSectionHeader)
        TextView tvTacticsSectionHeader;

        public TeamShapesItemHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class TeamShapesItemItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvShapeRadio)
        RadioButton tvShapeRadio;
        @BindView(R.id.tvShapeImg)
        PlayerView tvShapeImg;
        TeamShapesListAdapter adapter;
        TeamShapesListAdapter.OnSelectionListener listener;

        public TeamShapesItemItemViewHolder(View view, TeamShapesListAdapter.OnSelectionListener listener,
                                            TeamShapesListAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            this.adapter = adapter;
            this.listener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    // Both the whole row and the bound radio lead to selectItem, so tapping either
                    // one selects the row.
                    TeamShapesItemItemViewHolder.dispatchItemClick(TeamShapesItemItemViewHolder.this, TeamShapesItemItemViewHolder.this.getAdapterPosition(), adapter);
                }
            });
        }

        static void dispatchItemClick(TeamShapesItemItemViewHolder viewHolder, int position,
                                      TeamShapesListAdapter adapter) {
            viewHolder.selectItem(position, adapter);
        }

        private void selectItem(int position, TeamShapesListAdapter adapter) {
            // NO_POSITION is returned when the holder is no longer tied to a row, for example
            // during a layout change; the tap is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // With 6 shapes holding 1 to 6 in order, positions 1 to 6 are shape rows and each
            // position equals its shape value. Position 8, the first colour row, gives 8 - 6 - 1 =
            // 1, the first colour value. Header positions never reach here, because headers use a
            // holder with no click handling.
            if (position < adapter.shapes.size() + 1) {
                adapter.selectedShape = position;
            } else {
                adapter.selectedColor = position - adapter.shapes.size() - 1;
            }
            // Every row is rebound because shape previews are drawn in the selected colour and the
            // radio checks must move.
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(adapter.selectedShape, adapter.selectedColor);
            }
        }

        @OnClick
        public void onClick(View view) {
            selectItem(getAdapterPosition(), adapter);
        }
    }

    public TeamShapesListAdapter(TeamShapesListAdapter.OnSelectionListener listener, Context context, int selectedShape,
                                 int selectedColor) {
        this.listener = listener;
        this.context = context;
        this.selectedShape = selectedShape;
        this.selectedColor = selectedColor;
        populateItems();
    }

    private void populateItems() {
        this.shapes.add(1);
        this.shapes.add(2);
        this.shapes.add(3);
        this.shapes.add(4);
        this.shapes.add(5);
        this.shapes.add(6);

        this.colors.add(1);
        this.colors.add(2);
        this.colors.add(3);
        this.colors.add(4);
        this.colors.add(5);
        this.colors.add(6);
        this.colors.add(7);
        this.colors.add(8);
        this.colors.add(9);
        this.colors.add(10);
        this.colors.add(11);
        this.colors.add(12);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Two extra rows hold the headers: 6 + 12 + 2 = 20 rows, with headers at positions 0 and
        // 7.
        return this.shapes.size() + this.colors.size() + 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Section headers sit at position 0 and right after the shapes
        if (position != 0 && position != this.shapes.size() + 1) {
            if (position < this.shapes.size() + 1) {
                return TYPE_SHAPE;
            }
            return TYPE_COLOR;
        }
        return TYPE_HEADER;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            ((TeamShapesItemHeaderViewHolder) holder).tvTacticsSectionHeader
                    .setText(context.getString(position == 0 ? R.string.shape : R.string.color));
        } else if (viewType == TYPE_SHAPE) {
            // Shape rows start one after the first header, so position 1 reads shapes[0]; each
            // preview uses the current colour.
            int item = (Integer) this.shapes.get(position - 1);
            ((TeamShapesItemItemViewHolder) holder).tvShapeImg.setHiddenShape(item, selectedColor);
            ((TeamShapesItemItemViewHolder) holder).tvShapeRadio.setChecked(item == selectedShape);
        } else if (viewType == TYPE_COLOR) {
            // Colour rows skip both headers and all the shapes: position 8 reads colors[8 - 6 - 2]
            // = colors[0]. Every colour preview is drawn with shape 1.
            int item2 = (Integer) this.colors.get((position - this.shapes.size()) - 2);
            ((TeamShapesItemItemViewHolder) holder).tvShapeImg.setHiddenShape(1, item2);
            ((TeamShapesItemItemViewHolder) holder).tvShapeRadio.setChecked(item2 == selectedColor);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every non-header type gets the item holder, which carries the listener and this adapter
        // so that its clicks can change the selection.
        if (TYPE_HEADER == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tactics_list_section_header, parent, false);
            return new TeamShapesItemHeaderViewHolder(view);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_shapes_list, parent, false);
        return new TeamShapesItemItemViewHolder(view2, listener, this);
    }
}
