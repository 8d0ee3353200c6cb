package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements ValueEncoder
{
    public static final ThreadEncoder INSTANCE;
    public static final FieldKey IMPORTANCE_KEY;
    public static final FieldKey FRAMES_KEY;
    public static final FieldKey NAME_KEY;
    
    static {
        INSTANCE = new ThreadEncoder();
        NAME_KEY = FieldKey.of("name");
        IMPORTANCE_KEY = FieldKey.of("importance");
        FRAMES_KEY = FieldKey.of("frames");
    }
    
    /**
     * Writes name, importance as an int, and frames under fixed keys. The key strings are the
     * encoded field names. The casts need a ThreadInfoImpl, otherwise ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ThreadInfo thread = (ThreadInfo)o;
        final EncoderContext context = (EncoderContext)o2;
        context.add(ThreadEncoder.NAME_KEY, ((ThreadInfoImpl)thread).name);
        context.addInt(ThreadEncoder.IMPORTANCE_KEY, ((ThreadInfoImpl)thread).importance);
        context.add(ThreadEncoder.FRAMES_KEY, ((ThreadInfoImpl)thread).frames);
    }
}
