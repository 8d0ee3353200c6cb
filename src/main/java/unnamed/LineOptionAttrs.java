package unnamed;

import com.ralsarex.coachboard.R;

/**
 * The attributes of the line option views: index 0 the icon (R.attr.lineOptionIcon), index 1 the
 * premium flag (R.attr.lineOptionPremium).
 */
public final class LineOptionAttrs {
    public static final int[] styleable = R.styleable.LineOptions;
    public static final int[] ATTRS = R.styleable.LineOptions;

    private LineOptionAttrs() {
    }
}
