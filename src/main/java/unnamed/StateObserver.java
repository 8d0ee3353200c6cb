/*
 * Builds an AddPositionPresenter over a CredentialTask for the source with argument 0, registers
 * itself as its listener, and ignores every state change.
 */
package unnamed;

public final class StateObserver extends StateListener {
  public final AddPositionPresenter subscription;

  public StateObserver(StateSource source) {
    AddPositionPresenter presenter = new AddPositionPresenter(new CredentialTask(source, 0));
    presenter.addListener(this);
    this.subscription = presenter;
  }

  @Override
  public final void onStateChanged(boolean state) {
  }
}
