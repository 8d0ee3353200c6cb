/*
 * Measures a paywall layout holding one child far taller than any limit, under three height modes,
 * at xhdpi density where 1 dp is 2 px.
 */
package com.ralsarex.coachboard.ui.upgrade;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TabletPaywallLayoutTest {

    @Test
    public void heightIsCappedAt820dpOrTheSpaceGiven() {
        TabletPaywallLayout layout = new TabletPaywallLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        View content = new View(RuntimeEnvironment.getApplication());
        layout.addView(content, new TabletPaywallLayout.LayoutParams(100, 5000));
        int width = MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY);

        layout.measure(width, MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST));
        // Under AT_MOST 4000 px the height is capped at 820 dp, which is 1640 px at 2 px per dp,
        // well below the 4000 px allowed.
        assertEquals(1640, layout.getMeasuredHeight());

        layout.measure(width, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        // An EXACTLY spec of 1000 px wins over the 1640 px cap.
        assertEquals(1000, layout.getMeasuredHeight());

        layout.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // UNSPECIFIED sets no limit, so the 820 dp cap alone gives 1640 px.
        assertEquals(1640, layout.getMeasuredHeight());
    }
}
