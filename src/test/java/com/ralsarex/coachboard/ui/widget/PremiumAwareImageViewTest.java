/*
 * Builds the view from a hand-made attribute set, as inflation from XML would. It checks that the
 * premium attribute sets both the premium field and the lock's visibility, and that a later
 * setIsPremium(false) clears both.
 */
package com.ralsarex.coachboard.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralsarex.coachboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumAwareImageViewTest {

    /**
     * Both attributes are passed as text: the icon as a drawable reference and the premium flag as
     * "true" or "false".
     */
    private PremiumAwareImageView inflate(boolean premium) {
        return new PremiumAwareImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.lineOptionIcon, "@drawable/quit")
                        .addAttribute(R.attr.lineOptionPremium, String.valueOf(premium))
                        .build());
    }

    @Test
    public void aPremiumOptionShowsItsLockUntilUnlocked() {
        PremiumAwareImageView option = inflate(true);
        assertTrue(option.premium);
        assertEquals(View.VISIBLE, option.lockIcon.getVisibility());

        option.setIsPremium(false);

        assertFalse(option.premium);
        // The lock becomes GONE, not INVISIBLE, so it stops taking layout space.
        assertEquals(View.GONE, option.lockIcon.getVisibility());
    }

    @Test
    public void aFreeOptionHasNoLock() {
        PremiumAwareImageView option = inflate(false);
        assertFalse(option.premium);
        assertEquals(View.GONE, option.lockIcon.getVisibility());
    }
}
