package unnamed;

/**
 * Reads the closed captions (CEA-608/708 cc_data) carried in the SEI messages of a video frame and
 * hands them to the caption track outputs, one sample per frame.
 */
public final class CaptionSeiReader {
    /** A time that is not known: samples without one get no metadata. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private static final int PAYLOAD_TYPE_CC = 4;
    private static final int COUNTRY_CODE = 0xB5;
    private static final int PROVIDER_CODE_ATSC = 0x31;
    private static final int PROVIDER_CODE_DIRECTV = 0x2F;
    private static final int USER_ID_GA94 = 0x47413934;
    private static final int USER_DATA_TYPE_CODE_MPEG_CC = 0x3;

    private CaptionSeiReader() {
    }

    /** Consumes the SEI messages in seiBuffer, from its position to its limit. */
    public static void consume(long presentationTimeUs, AtomReader seiBuffer, lk4[] outputs) {
        while (seiBuffer.limit - seiBuffer.position > 1) {
            int payloadType = readNon255TerminatedValue(seiBuffer);
            int payloadSize = readNon255TerminatedValue(seiBuffer);
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            if (payloadSize == -1 || payloadSize > seiBuffer.limit - seiBuffer.position) {
                // A truncated message: the rest of the buffer is skipped.
                nextPayloadPosition = seiBuffer.limit;
            } else if (payloadType == PAYLOAD_TYPE_CC && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == PROVIDER_CODE_ATSC) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == PROVIDER_CODE_DIRECTV) {
                    seiBuffer.skip(1);
                }
                boolean captions = countryCode == COUNTRY_CODE
                        && (providerCode == PROVIDER_CODE_ATSC || providerCode == PROVIDER_CODE_DIRECTV)
                        && userDataTypeCode == USER_DATA_TYPE_CODE_MPEG_CC;
                if (providerCode == PROVIDER_CODE_ATSC) {
                    captions &= userIdentifier == USER_ID_GA94;
                }
                if (captions) {
                    consumeCcData(presentationTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.position = nextPayloadPosition;
        }
    }

    /** The cc_data block: three bytes per caption construct, the same sample to every output. */
    private static void consumeCcData(long presentationTimeUs, AtomReader ccDataBuffer, lk4[] outputs) {
        int firstByte = ccDataBuffer.readUnsignedByte();
        boolean processCcDataFlag = (firstByte & 0x40) != 0;
        if (!processCcDataFlag) {
            return;
        }
        int ccCount = firstByte & 0x1F;
        // em_data
        ccDataBuffer.skip(1);
        int sampleLength = ccCount * 3;
        int sampleStartPosition = ccDataBuffer.position;
        for (lk4 output : outputs) {
            ccDataBuffer.position = sampleStartPosition;
            output.sampleData(ccDataBuffer, sampleLength);
            if (presentationTimeUs != TIME_UNSET) {
                output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0);
            }
        }
    }

    /** A value written as bytes of 255 and one last byte below it, summed; -1 when the buffer ends first. */
    private static int readNon255TerminatedValue(AtomReader buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.limit - buffer.position == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
