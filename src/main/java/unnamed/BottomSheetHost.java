package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Keeps the animators running for it: MultiAnimatorListener (kind 4) adds each one when it starts
 * and removes it when it ends.
 */
public class BottomSheetHost {
    public final ArrayList<Animator> animators = new ArrayList<>();
}
