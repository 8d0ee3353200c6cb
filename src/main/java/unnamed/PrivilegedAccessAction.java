package unnamed;

import java.security.PrivilegedExceptionAction;

/**
 * kind 0 runs jw5.q0, every other kind o97.d0. DEFAULT_ACTION uses kind 1.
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
                return o97.d0();
            case 0:
                return jw5.q0();
        }
    }
}
