package unnamed;

import java.security.PrivilegedExceptionAction;

/**
 * Both kinds find the Unsafe instance (two copies of the same action). DEFAULT_ACTION uses kind 1.
 */
public final class PrivilegedAccessAction implements PrivilegedExceptionAction {

    public static final PrivilegedAccessAction DEFAULT_ACTION = new PrivilegedAccessAction(1);
    public final int kind;

    public PrivilegedAccessAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        switch (this.kind) {
            default:
                return UnsafeProvider.getUnsafe();
            case 0:
                return UnsafeProvider.getUnsafe();
        }
    }
}
