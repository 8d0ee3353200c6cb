package unnamed;

/**
 * Ads SDK internal (shrunk name): the signal client. a is its signal source, b its motion-event
 * signals, d its span reporter, e the tracker told when a fetch ends, f the normal wait and h the
 * wait while the last fetch (i, epoch ms) is fresh, j whether a fresh fetch may be reused and k
 * how long it stays fresh (ms), g the provider of the cached-value formatter, l whether the
 * source future is wrapped so a timeout does not cancel it.
 */
public class gx6 {
    public ly6 a;
    public wy6 b;
    public d37 d;
    public yx6 e;
    public long f;
    public cv7 g;
    public long h;
    public long i;
    public boolean j;
    public long k;
    public boolean l;
}
