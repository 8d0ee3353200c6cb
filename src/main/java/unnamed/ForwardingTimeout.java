/*
 * Wraps an Okio Timeout and passes every deadline and timeout call straight to a delegate,
 * returning the delegate's own results rather than this wrapper.
 */
package unnamed;

import java.io.IOException;
import okio.Timeout;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Forwards all calls to a delegate {@link Timeout}.
 */
public final class ForwardingTimeout extends Timeout {

	/**
	 * Not final, so each call goes to whichever delegate is held at that moment.
	 */
	public Timeout delegate;

	public ForwardingTimeout(Timeout delegate) {
		super();
		// Rejects a null delegate at construction, so the forwarding calls never meet one from
		// here.
		Objects.requireNonNull(delegate);
		this.delegate = delegate;
	}

	public final Timeout clearTimeout() {
		return delegate.clearTimeout();
	}

	public final Timeout clearDeadline() {
		return delegate.clearDeadline();
	}

	public final long deadlineNanoTime() {
		return delegate.deadlineNanoTime();
	}

	public final Timeout deadlineNanoTime(long deadlineNanoTime) {
		return delegate.deadlineNanoTime(deadlineNanoTime);
	}

	public final boolean hasDeadline() {
		return delegate.hasDeadline();
	}

	public final void throwIfReached() throws IOException {
		delegate.throwIfReached();
	}

	public final Timeout timeout(long timeout, TimeUnit unit) {
		Objects.requireNonNull(unit);
		return delegate.timeout(timeout, unit);
	}
}
