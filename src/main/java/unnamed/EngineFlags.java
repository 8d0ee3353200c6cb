package unnamed;

/**
 * Flags of the JavaScript engine loader.
 */
public final class EngineFlags {
    public static final Flag REPORT_FAILURES = new Flag("gads:js_engine:report_failures", Boolean.FALSE);

    private EngineFlags() {
    }
}
