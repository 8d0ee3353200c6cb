/*
 * Kotlinx serializer for TimeValue, a structure of three long elements. Element 0 is required,
 * while elements 1 and 2 are optional and are left out when they match the values derived from
 * element 0. Decoding records which elements arrived in a bit mask, and the TimeValue constructor
 * receives that mask along with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TimeSerializer implements GeneratedSerializer {
    public static final TimeSerializer INSTANCE;
    /**
     * Built once in the static block with three elements; every encode and decode call uses this
     * same descriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        TimeSerializer timeSerializer = new TimeSerializer();
        INSTANCE = timeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.Time", timeSerializer, 3);
        // The second argument of addElement marks the element optional, so only element 0 must
        // appear in the input.
        generatedDescriptor.addElement("", false);
        generatedDescriptor.addElement("", true);
        generatedDescriptor.addElement("seconds", true);
        descriptor = generatedDescriptor;
    }

    @Override // GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        // getClass() throws NullPointerException here on a null decoder.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Elements that never arrive stay 0 here, and the mask tells TimeValue which ones to
        // replace with defaults.
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        boolean z = true;
        while (z) {
            // The loop runs until decodeElementIndex returns -1, which signals that no elements
            // remain; indexes may arrive in any order.
            int f = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (f == -1) {
                z = false;
            } else if (f == 0) {
                j = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                // Bits 1, 2 and 4 mark elements 0, 1 and 2. If only elements 0 and 2 arrive, the
                // mask is 5.
                i |= 1;
            } else if (f == 1) {
                j3 = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                i |= 2;
            } else if (f != 2) {
                throw new UnknownFieldException(f);
            } else {
                j2 = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes the values in index order, (element 0, element 1, element 2),
        // which is why j3 comes before j2.
        return new TimeValue(i, j, j3, j2);
    }

    @Override // GeneratedSerializer
    public final void serialize(Encoder encoder, Object obj) {
        TimeValue timeValue = (TimeValue) obj;
        timeValue.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, timeValue.first);
        // Element 1 is written only when it differs from element 0 times 1000, or when the encoder
        // asks for defaults. With element 0 at 2500, a value of 2,500,000 is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || timeValue.second != timeValue.first * 1000) {
            compositeEncoder.encodeLongElement(serialDescriptor, 1, timeValue.second);
        }
        // Element 2 is written only when it differs from element 0 / 1000, using long division
        // that truncates, or when defaults are requested. With element 0 at 2500 the default is 2,
        // so a value of 2 is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || timeValue.third != timeValue.first / 1000) {
            compositeEncoder.encodeLongElement(serialDescriptor, 2, timeValue.third);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer longSerializer = LongSerializer.INSTANCE;
        // All three elements are longs, so one LongSerializer serves each position.
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override // GeneratedSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
