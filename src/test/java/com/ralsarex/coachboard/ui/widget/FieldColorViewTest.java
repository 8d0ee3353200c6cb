/*
 * Checks the lock on a field colour swatch. Colour index 5 is expected to be premium and index 3
 * free, and the lock shows only for a premium colour when the second argument is false.
 */
package com.ralsarex.coachboard.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FieldColorViewTest {

    @Test
    public void premiumFieldColoursShowALockToFreeUsersOnly() {
        FieldColorView swatch = new FieldColorView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        swatch.setColorAndLock(5, false);
        assertEquals(View.VISIBLE, swatch.ivLockImageView.getVisibility());

        swatch.setColorAndLock(5, true);
        // INVISIBLE rather than GONE is expected, so the hidden lock still keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, swatch.ivLockImageView.getVisibility());

        swatch.setColorAndLock(3, false);
        assertEquals(View.INVISIBLE, swatch.ivLockImageView.getVisibility());
    }
}
