/*
 * Shows the selectable field types as RecyclerView rows, each drawing a pattern background, a
 * small field thumbnail and a lock icon. The constructor fills fieldTypes from
 * IntegerConstants.ALL_VALUES when variant is 0 and from SUBSET_VALUES otherwise. onBindViewHolder
 * combines one entry with variant, patternStyle, selectedType and locked to pick the row's images
 * and opacity. onCreateViewHolder inflates layout_field_type, fills the holder's views and sends
 * clicks through a ClickDispatcher built with clickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PatternView;

import java.util.ArrayList;
import java.util.List;

public final class FieldTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 uses the drawable set ending in _0; 1 to 4 use the sets ending in _1 to _4; any other
     * value leaves thumbnails empty.
     */
    public int variant;
    /**
     * 1 selects the dark drawables; the value also chooses the background through
     * BoardPatterns.forTheme.
     */
    public int patternStyle;
    /**
     * The field type drawn at full opacity; all others are dimmed.
     */
    public int selectedType;
    /**
     * true hides every lock icon.
     */
    public boolean locked;
    public TaskDispatcher clickListener;
    public final ArrayList fieldTypes;

    public FieldTypeAdapter(int variant, int patternStyle, int type, boolean locked) {
        super();
        this.fieldTypes = new ArrayList();
        this.variant = variant;
        this.patternStyle = patternStyle;
        this.selectedType = type;
        this.locked = locked;
        this.fieldTypes.clear();
        // addAll copies the entries, so later changes to fieldTypes leave the shared constant
        // lists untouched.
        this.fieldTypes.addAll(variant == 0 ? IntegerConstants.ALL_VALUES : IntegerConstants.SUBSET_VALUES);
    }

    @Override
    public final int getItemCount() {
        return this.fieldTypes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder title, int index) {
        FieldTypeHolder title2 = (FieldTypeHolder) title;
        // Entries are Integer field type codes; everything below depends on the code, not the
        // index.
        Integer category = (Integer) this.fieldTypes.get(index);
        int category2 = this.variant;
        int pattern = this.patternStyle;
        int position = (int) category;
        // True when this row's type is the selected one; it sets the row's alpha at the end.
        boolean useDarkMode = this.selectedType == position;
        boolean locked = this.locked;
        title2.patternView.setPattern(BoardPatterns.forTheme(pattern));
        // Only patternStyle 1 counts as dark; every other style gets the light drawables.
        boolean dark = pattern == 1;
        // Thumbnail depends on the field variant, the field type and the dark pattern.
        int imageRes = R.drawable.small_clear_field_lines_only;
        if (category2 == 0) {
            // Variant 0 has thumbnails for types 1 to 3 and 5 to 12, while 4 and any other code
            // get 0. Example: type 7 with patternStyle 1 gives small_clear_field_zones_2_dark.
            switch (position) {
                case 1:
                    imageRes = dark ? R.drawable.small_clear_field_full_dark_0 : R.drawable.small_clear_field_full_0;
                    break;
                case 2:
                    imageRes = dark ? R.drawable.small_clear_field_half_dark_0 : R.drawable.small_clear_field_half_0;
                    break;
                case 3:
                    if (dark) {
                        imageRes = R.drawable.small_clear_field_lines_only_dark;
                    }
                    break;
                case 5:
                    imageRes = dark ? R.drawable.small_clear_field_half_dark2_0 : R.drawable.small_clear_field_half2_0;
                    break;
                case 6:
                    imageRes = dark ? R.drawable.small_clear_field_zones_1_dark : R.drawable.small_clear_field_zones_1;
                    break;
                case 7:
                    imageRes = dark ? R.drawable.small_clear_field_zones_2_dark : R.drawable.small_clear_field_zones_2;
                    break;
                case 8:
                    imageRes = dark ? R.drawable.small_clear_field_zones_3_dark : R.drawable.small_clear_field_zones_3;
                    break;
                case 9:
                    imageRes = dark ? R.drawable.small_clear_field_zones_4_dark : R.drawable.small_clear_field_zones_4;
                    break;
                case 10:
                    imageRes = dark ? R.drawable.small_clear_field_zones_5_dark : R.drawable.small_clear_field_zones_5;
                    break;
                case 11:
                    imageRes = dark ? R.drawable.small_clear_field_zones_6_dark : R.drawable.small_clear_field_zones_6;
                    break;
                case 12:
                    imageRes = dark ? R.drawable.small_clear_field_zones_7_dark : R.drawable.small_clear_field_zones_7;
                    break;
                default:
                    imageRes = 0;
                    break;
            }
        } else if (category2 == 1) {
            if (position == 1) {
                imageRes = dark ? R.drawable.small_clear_field_full_dark_1 : R.drawable.small_clear_field_full_1;
            } else if (position == 2) {
                imageRes = dark ? R.drawable.small_clear_field_half_dark_1 : R.drawable.small_clear_field_half_1;
            } else if (position != 3) {
                if (position != 5) {
                    imageRes = 0;
                } else {
                    imageRes = dark ? R.drawable.small_clear_field_half_dark2_1 : R.drawable.small_clear_field_half2_1;
                }
            } else if (dark) {
                imageRes = R.drawable.small_clear_field_lines_only_dark;
            }
        } else if (category2 == 2) {
            if (position == 1) {
                imageRes = dark ? R.drawable.small_clear_field_full_dark_2 : R.drawable.small_clear_field_full_2;
            } else if (position == 2) {
                imageRes = dark ? R.drawable.small_clear_field_half_dark_2 : R.drawable.small_clear_field_half_2;
            } else if (position != 3) {
                if (position != 5) {
                    imageRes = 0;
                } else {
                    imageRes = dark ? R.drawable.small_clear_field_half_dark2_2 : R.drawable.small_clear_field_half2_2;
                }
            } else if (dark) {
                imageRes = R.drawable.small_clear_field_lines_only_dark;
            }
        } else if (category2 == 3) {
            if (position == 1) {
                imageRes = dark ? R.drawable.small_clear_field_full_dark_3 : R.drawable.small_clear_field_full_3;
            } else if (position == 2) {
                imageRes = dark ? R.drawable.small_clear_field_half_dark_3 : R.drawable.small_clear_field_half_3;
            } else if (position != 3) {
                if (position != 5) {
                    imageRes = 0;
                } else {
                    imageRes = dark ? R.drawable.small_clear_field_half_dark2_3 : R.drawable.small_clear_field_half2_3;
                }
            } else if (dark) {
                imageRes = R.drawable.small_clear_field_lines_only_dark;
            }
        } else if (category2 != 4) {
            imageRes = 0;
        } else if (position == 1) {
            imageRes = dark ? R.drawable.small_clear_field_full_dark_4 : R.drawable.small_clear_field_full_4;
        } else if (position == 2) {
            imageRes = dark ? R.drawable.small_clear_field_half_dark_4 : R.drawable.small_clear_field_half_4;
        } else if (position != 3) {
            if (position != 5) {
                imageRes = 0;
            } else {
                imageRes = dark ? R.drawable.small_clear_field_half_dark2_4 : R.drawable.small_clear_field_half2_4;
            }
        } else if (dark) {
            imageRes = R.drawable.small_clear_field_lines_only_dark;
        }
        title2.fieldImage.setImageResource(imageRes);
        if (locked) {
            title2.lockImage.setVisibility(View.INVISIBLE);
        } else {
            List subsetValues = IntegerConstants.SUBSET_VALUES;
            // When not locked, types 7 and above show the lock and lower types hide it; INVISIBLE
            // still keeps the icon's space in the layout.
            title2.lockImage.setVisibility(position < 7 ? View.INVISIBLE : View.VISIBLE);
        }

        // The selected type is drawn opaque and the others at half opacity.
        title2.container.setAlpha(useDarkMode ? 1.0F : 0.5F);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskDispatcher listener = this.clickListener;
        // attachToRoot is false so RecyclerView can add the view itself; the layout root must be a
        // FrameLayout for the cast below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_field_type, parent, false);
        FieldTypeHolder holder = new FieldTypeHolder(view);
        holder.container = (FrameLayout) view;
        holder.patternView = (PatternView) view.findViewById(R.id.ivFieldPatternView);
        holder.fieldImage = (ImageView) view.findViewById(R.id.ivFieldImageView);
        holder.lockImage = (ImageView) view.findViewById(R.id.ivFieldLockImgView);
        // clickListener is read once per holder, so a later change reaches only holders created
        // afterwards.
        view.setOnClickListener(new ClickDispatcher(7, holder, listener));
        return holder;
    }
}
