/*
 * Firebase `ObjectEncoder` that writes a thread record as the fields name, importance and frames,
 * reading them from `ThreadInfoImpl`. There is one shared `INSTANCE`, and the descriptors are
 * created once.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ThreadEncoder implements ObjectEncoder
{
    public static final ThreadEncoder INSTANCE;
    public static final FieldDescriptor IMPORTANCE_KEY;
    public static final FieldDescriptor FRAMES_KEY;
    public static final FieldDescriptor NAME_KEY;
    
    static {
        INSTANCE = new ThreadEncoder();
        NAME_KEY = FieldDescriptor.of("name");
        IMPORTANCE_KEY = FieldDescriptor.of("importance");
        FRAMES_KEY = FieldDescriptor.of("frames");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The object must be a `ThreadInfoImpl`, because the field reads below cast to it; other
        // implementations throw `ClassCastException`.
        final ThreadInfo thread = (ThreadInfo)o;
        final ObjectEncoderContext context = (ObjectEncoderContext)o2;
        context.add(ThreadEncoder.NAME_KEY, ((ThreadInfoImpl)thread).name);
        context.add(ThreadEncoder.IMPORTANCE_KEY, ((ThreadInfoImpl)thread).importance);
        // Frames are handed to the context as they are, so their own registered encoder formats
        // them.
        context.add(ThreadEncoder.FRAMES_KEY, ((ThreadInfoImpl)thread).frames);
    }
}
