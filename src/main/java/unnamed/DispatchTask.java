package unnamed;

/** Runs the owner's refresh directly, or hands a new task to the owner's executor.
 */
public final class DispatchTask implements Runnable {

  public final int kind;
  public final RefreshController owner;

  public DispatchTask(final RefreshController owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        owner.refresh();
        break;
      case 1:
        owner.refresh();
        break;
      // Any other kind reposts itself as kind 1 on owner.executor, so refresh runs on that
      // executor instead of here.
      default:
        DispatchTask task = new DispatchTask(owner, 1);
        owner.executor.execute(task);
    }
  }
}
