package unnamed;

/**
 * A base class to help create a wrapping Service implementation. The implementation of most methods
 * delegate to {@link #delegate()}.
 */
public abstract class DelegatingWrapper2 implements ManagedService {

  /**
   * This is called again on every forwarded call, so a new return value redirects later calls.
   */
  public abstract ManagedService delegate();

  /**
   * Only the listener methods can be overridden. The other forwarding methods are final.
   */
  @Override
  public void addListener(ServiceListener listener) {
    delegate().addListener(listener);
  }

  @Override
  public final Runnable asRunnable(ServiceCommand flag) {
    return delegate().asRunnable(flag);
  }

  @Override
  public final ServiceState getState() {
    return delegate().getState();
  }

  @Override
  public void removeListener(ServiceListener listener) {
    delegate().removeListener(listener);
  }

  @Override
  public final ServiceAttributes getAttributes() {
    return delegate().getAttributes();
  }

  @Override
  public final String toString() {
    // The output includes the delegate under the label "delegate".
    Description description = ObjectDescriber.describe(this);
    description.add(delegate(), "delegate");
    return description.toString();
  }
}
