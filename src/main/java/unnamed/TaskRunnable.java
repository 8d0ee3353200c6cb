package unnamed;

/** Small tasks of the measurement code, chosen by kind. Kind 11 reads the display size again. */
public final class TaskRunnable implements Runnable {
    public final int kind;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                DisplayTracker.refresh();
                return;
            default:
                return;
        }
    }
}
