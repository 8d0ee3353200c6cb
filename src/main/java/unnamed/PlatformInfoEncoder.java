/*
 * Encodes a PlatformInfo for the Firebase encoders framework by writing four named fields in a
 * fixed order: platform, version, buildVersion and jailbroken. Callers share the single INSTANCE,
 * and the FieldDescriptor constants give each output field its name.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PlatformInfoEncoder implements ObjectEncoder {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
    public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PlatformInfo platformInfo = (PlatformInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast to PlatformInfoValue means a PlatformInfo of any other class fails here with
        // ClassCastException before any field is written.
        PlatformInfoValue value = (PlatformInfoValue) platformInfo;
        objectEncoderContext.add(PLATFORM, value.platform);
        objectEncoderContext.add(VERSION, value.version);
        objectEncoderContext.add(BUILD_VERSION, value.buildVersion);
        objectEncoderContext.add(JAILBROKEN, value.jailbroken);
    }
}
