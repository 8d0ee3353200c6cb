package unnamed;

import android.util.Log;

/**
 * Reads the SEI messages of a video sample and hands the CEA-608/708 caption data they carry (ATSC
 * "GA94" or DirecTV user data, country code 0xB5) to each sink as one key-frame sample.
 */
public final class SampleDispatcher {
    private SampleDispatcher() {
    }

    public static void dispatch(long timeUs, AtomReader reader, AtomSink[] sinks) {
        // The last byte is the RBSP trailing bits.
        while (reader.bytesLeft() > 1) {
            int payloadType = readNon255TerminatedValue(reader);
            int payloadSize = readNon255TerminatedValue(reader);
            int nextPayloadPosition = reader.position + payloadSize;
            if (payloadSize == -1 || payloadSize > reader.bytesLeft()) {
                Log.w("SampleDispatcher", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = reader.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = reader.readUnsignedByte();
                int providerCode = reader.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 0x31) {
                    userIdentifier = reader.readInt();
                }
                int userDataTypeCode = reader.readUnsignedByte();
                if (providerCode == 0x2F) {
                    reader.skipBytes(1);
                }
                boolean caption = countryCode == 0xB5 && (providerCode == 0x31 || providerCode == 0x2F) && userDataTypeCode == 3;
                if (providerCode == 0x31) {
                    caption &= userIdentifier == 0x47413934;
                }
                if (caption) {
                    dispatchCcData(timeUs, reader, sinks);
                }
            }
            reader.setPosition(nextPayloadPosition);
        }
    }

    /** The caption packets (3 bytes each) go to every sink; the time is left out when unknown. */
    public static void dispatchCcData(long timeUs, AtomReader reader, AtomSink[] sinks) {
        int firstByte = reader.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            return;
        }
        int ccCount = firstByte & 0x1F;
        reader.skipBytes(1);
        int sampleLength = ccCount * 3;
        int sampleStart = reader.position;
        for (AtomSink sink : sinks) {
            reader.setPosition(sampleStart);
            sink.sampleData(reader, sampleLength);
            if (timeUs != -9223372036854775807L) {
                sink.sampleMetadata(timeUs, 1, sampleLength, 0);
            }
        }
    }

    private static int readNon255TerminatedValue(AtomReader reader) {
        int value = 0;
        int b;
        do {
            if (reader.bytesLeft() == 0) {
                return -1;
            }
            b = reader.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
