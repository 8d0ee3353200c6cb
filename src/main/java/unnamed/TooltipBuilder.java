package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds and shows a TooltipView for an anchor view in the anchor's activity.
 */
public final class TooltipBuilder {
    public final View anchor;
    public final TooltipView tooltip;

    private TooltipBuilder(Activity activity, View anchor) {
        this.anchor = anchor;
        this.tooltip = new TooltipView(activity);
    }

    /**
     * The anchor's context is unwrapped until its activity is found; a view outside an activity
     * has nowhere to show a tooltip and is refused.
     */
    public static TooltipBuilder on(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("The anchor view is not in an activity");
        }
        return new TooltipBuilder((Activity) context, view);
    }

    public TooltipBuilder autoHide(boolean autoHide, long duration) {
        tooltip.setAutoHide(autoHide);
        tooltip.setDuration(duration);
        return this;
    }

    /**
     * The tooltip is added 100 ms later, after the anchor has been laid out.
     */
    public TooltipView show() {
        Activity activity = (Activity) tooltip.getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        anchor.postDelayed(() -> tooltip.show(anchor, decorView), 100L);
        return tooltip;
    }
}
