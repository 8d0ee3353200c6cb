package unnamed;

public final class SoftPushHintRunnable implements Runnable {

    public final int index;

    public final ComponentContainer2 owner;


    public SoftPushHintRunnable(ComponentContainer2 owner, int index) {
        this.index = index;
        this.owner = owner;

    }

    @Override
    public final void run() {

        // Both branches are identical. index has no effect, and the hint is always set to state 1.
        switch (index) {
            case 0:
                owner.hintManager.setHintState(1, "hint_soft_push_ask");
                return;
            default:
                owner.hintManager.setHintState(1, "hint_soft_push_ask");
                return;
        }

    }
}
