/*
 * Shows one field colour swatch with an optional lock icon. The constructor inflates
 * layout_field_color into this frame and binds both children, so setColorAndLock and setSelected
 * can be called only after construction. setColorAndLock paints the swatch and decides whether the
 * lock shows. setSelected keeps the swatch in step with the frame.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.BoardColorCatalog;

public class FieldColorView extends FrameLayout {
    @BindView(R.id.ivFieldLockImageView)
    ImageView ivLockImageView;
    @BindView(R.id.ivFieldOvalColorSelectionView)
    OvalColorSelectionView ivColorView;

    public FieldColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_field_color, this, true));
    }

    /**
     * The lock shows only when isPremium is false and BoardColorCatalog marks the colour premium.
     * With isPremium true, it stays hidden for any colour. INVISIBLE rather than GONE keeps the
     * lock's layout space reserved.
     */
    public void setColorAndLock(int color, boolean isPremium) {
        ivColorView.setup(color);

        if (isPremium) {
            ivLockImageView.setVisibility(View.INVISIBLE);
        } else {
            ivLockImageView.setVisibility(BoardColorCatalog.isPremiumColor(color) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passes the selected state on so the swatch's own selection look matches the frame.
        ivColorView.setSelected(selected);
    }
}
