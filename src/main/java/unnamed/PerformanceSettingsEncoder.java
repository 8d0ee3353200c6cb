package unnamed;

import java.io.IOException;

public final class PerformanceSettingsEncoder implements ValueEncoder
{
    public static final PerformanceSettingsEncoder INSTANCE;
    public static final FieldKey CRASHLYTICS_KEY;
    public static final FieldKey PERFORMANCE_KEY;
    public static final FieldKey SESSION_SAMPLING_RATE_KEY;
    
    static {
        INSTANCE = new PerformanceSettingsEncoder();
        PERFORMANCE_KEY = FieldKey.of("performance");
        CRASHLYTICS_KEY = FieldKey.of("crashlytics");
        SESSION_SAMPLING_RATE_KEY = FieldKey.of("sessionSamplingRate");
    }
    
    /**
     * Writes performance, crashlytics, and sessionSamplingRate as a double. The key strings are
     * the encoded field names, so renaming them changes the output.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final CollectionSettings settings = (CollectionSettings)o;
        final EncoderContext context = (EncoderContext)o2;
        context.add(PerformanceSettingsEncoder.PERFORMANCE_KEY, settings.performance);
        context.add(PerformanceSettingsEncoder.CRASHLYTICS_KEY, settings.crashlytics);
        context.addDouble(PerformanceSettingsEncoder.SESSION_SAMPLING_RATE_KEY, settings.sessionSamplingRate);
    }
}
