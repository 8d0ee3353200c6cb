package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements ObjectSerializer {
    public static final TimeSerializer INSTANCE;
    private static final l13 descriptor;

    static {
        TimeSerializer timeSerializer = new TimeSerializer();
        INSTANCE = timeSerializer;
        rh2 generatedDescriptor = new rh2("com.google.firebase.sessions.Time", timeSerializer, 3);
        generatedDescriptor.k("", false);
        generatedDescriptor.k("", true);
        generatedDescriptor.k("seconds", true);
        descriptor = generatedDescriptor;
    }

    @Override // unnamed.ObjectSerializer
    public final Object a(c6 decoder) {
        decoder.getClass();
        l13 serialDescriptor = descriptor;
        c6 compositeDecoder = decoder.b(serialDescriptor);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        boolean z = true;
        while (z) {
            int f = compositeDecoder.f(serialDescriptor);
            if (f == -1) {
                z = false;
            } else if (f == 0) {
                j = compositeDecoder.k(serialDescriptor, 0);
                i |= 1;
            } else if (f == 1) {
                j3 = compositeDecoder.k(serialDescriptor, 1);
                i |= 2;
            } else if (f != 2) {
                throw new UnknownFieldException(f);
            } else {
                j2 = compositeDecoder.k(serialDescriptor, 2);
                i |= 4;
            }
        }
        compositeDecoder.t(serialDescriptor);
        return new TimeValue(i, j, j3, j2);
    }

    @Override // unnamed.ObjectSerializer
    public final void b(yk0 encoder, Object obj) {
        TimeValue timeValue = (TimeValue) obj;
        timeValue.getClass();
        l13 serialDescriptor = descriptor;
        yk0 compositeEncoder = encoder.a(serialDescriptor);
        compositeEncoder.e(serialDescriptor, 0, timeValue.first);
        if (compositeEncoder.n(serialDescriptor) || timeValue.second != timeValue.first * 1000) {
            compositeEncoder.e(serialDescriptor, 1, timeValue.second);
        }
        if (compositeEncoder.n(serialDescriptor) || timeValue.third != timeValue.first / 1000) {
            compositeEncoder.e(serialDescriptor, 2, timeValue.third);
        }
        compositeEncoder.k(serialDescriptor);
    }

    @Override // unnamed.ObjectSerializer
    public final SerializerType[] c() {
        yv1 longSerializer = yv1.a;
        return new SerializerType[]{longSerializer, longSerializer, longSerializer};
    }

    @Override // unnamed.ObjectSerializer
    public final l13 d() {
        return descriptor;
    }
}
