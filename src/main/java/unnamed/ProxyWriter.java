package unnamed;

public final class ProxyWriter extends vg4 {

    public ProxyWriter(ah4 defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Each write calls b() before writing through field b as an fy7. Keep that order in new
     * writers.
     */
    public final void writeString(String value) {
        this.b();
        ((fy7) this.b).H(value);
    }

    public final void writeAltString(String value) {
        this.b();
        ((fy7) this.b).I(value);
    }

    public final void writeLong(long value) {
        this.b();
        ((fy7) this.b).K(value);
    }
}
