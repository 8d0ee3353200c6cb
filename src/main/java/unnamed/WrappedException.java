/*
 * Runtime exception that ties a cause to an ErrorSource; getCause returns the stored throwable t,
 * which is also given to the superclass.
 */
package unnamed;

public final class WrappedException extends RuntimeException {

    public final ErrorSource source;

    public final Throwable t;


    public WrappedException(ErrorSource errorSource, Throwable throwable) {
        super(throwable);
        this.source = errorSource;
        this.t = throwable;
    }

    @Override
    public final Throwable getCause() {
        return this.t;
    }
}
