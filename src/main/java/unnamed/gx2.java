package unnamed;

/**
 * Ads SDK internal (shrunk name): a span: g() starts it, h() records a failure, i() ends it.
 */
public interface gx2 {
    void g();

    void h(Throwable error);

    void i();
}
