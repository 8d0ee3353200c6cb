/*
 * When run, sets the "hint_soft_push_ask" entry to 1 in the activity's hint store. Both switch
 * branches do the same, so index has no effect.
 */
package unnamed;

import com.ralsarex.coachboard.ui.MainActivity;

public final class SoftPushHintRunnable implements Runnable {

    public final int index;

    public final MainActivity owner;


    public SoftPushHintRunnable(MainActivity owner, int index) {
        this.index = index;
        this.owner = owner;

    }

    @Override
    public final void run() {

        switch (index) {
            case 0:
                owner.hintStore.set(1, "hint_soft_push_ask");
                return;
            default:
                owner.hintStore.set(1, "hint_soft_push_ask");
                return;
        }

    }
}
