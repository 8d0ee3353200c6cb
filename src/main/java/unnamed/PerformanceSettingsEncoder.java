/*
 * Firebase `ObjectEncoder` that writes a `CollectionSettings` as the fields performance,
 * crashlytics and sessionSamplingRate. There is one shared `INSTANCE`, and the field descriptors
 * are created once when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PerformanceSettingsEncoder implements ObjectEncoder
{
    public static final PerformanceSettingsEncoder INSTANCE;
    public static final FieldDescriptor CRASHLYTICS_KEY;
    public static final FieldDescriptor PERFORMANCE_KEY;
    public static final FieldDescriptor SESSION_SAMPLING_RATE_KEY;
    
    static {
        INSTANCE = new PerformanceSettingsEncoder();
        PERFORMANCE_KEY = FieldDescriptor.of("performance");
        CRASHLYTICS_KEY = FieldDescriptor.of("crashlytics");
        SESSION_SAMPLING_RATE_KEY = FieldDescriptor.of("sessionSamplingRate");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Callers must pass a `CollectionSettings` and an `ObjectEncoderContext`; any other type
        // throws `ClassCastException`.
        final CollectionSettings settings = (CollectionSettings)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        // Fields are added in this fixed order on every call.
        context.add(PerformanceSettingsEncoder.PERFORMANCE_KEY, settings.performance);
        context.add(PerformanceSettingsEncoder.CRASHLYTICS_KEY, settings.crashlytics);
        context.add(PerformanceSettingsEncoder.SESSION_SAMPLING_RATE_KEY, settings.sessionSamplingRate);
    }
}
