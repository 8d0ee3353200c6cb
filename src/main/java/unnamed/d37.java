package unnamed;

/**
 * Ads SDK internal (shrunk name): a span reporter; a() opens a span for an event code, b()
 * reports a code.
 */
public interface d37 {
    gx2 a(int code);

    void b(int code);
}
