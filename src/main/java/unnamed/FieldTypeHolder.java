package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.ui.widget.PatternView;

/** A row of the field type list: the field picture over its pattern, and a lock badge. */
public final class FieldTypeHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public PatternView patternView;
    public ImageView fieldImage;
    public ImageView lockImage;

    public FieldTypeHolder(View itemView) {
        super(itemView);
    }
}
