package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the playbook home: a title, a second line and a menu icon (any may be absent). */
public final class PlaybookViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView menuView;

    public PlaybookViewHolder(View itemView) {
        super(itemView);
    }
}
