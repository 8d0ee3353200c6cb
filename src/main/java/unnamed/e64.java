package unnamed;

/**
 * GMS internal (shrunk name): a client bound to a service; l() gives the bound service (a u64).
 */
public abstract class e64 extends rn {
    public abstract Object l();
}
