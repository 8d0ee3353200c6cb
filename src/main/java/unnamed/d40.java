package unnamed;

/**
 * Tink internal (shrunk name): the builder of an Android keyset manager: a is the context, b the
 * keyset name, c the preference file name (null for the default preferences), H the built manager.
 */
public class d40 {
    public Object a;
    public Object b;
    public Object c;
    public Object H;
}
