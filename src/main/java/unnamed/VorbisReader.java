/*
 * Reads a FLAC stream carried in Ogg packets. readSetup goes through the header packets in order:
 * first the stream info, then an optional seek table, and last the first audio frame, which ends
 * setup. readPacketDuration takes each audio frame's sample count from its block-size field.
 * vorbisSetup and oggSeeker hold the parsed headers between calls until reset(true) clears them.
 */
package unnamed;

import java.util.Arrays;

public final class VorbisReader extends OggStreamReader {
    public FlacSeeker oggSeeker;
    public FlacStreamInfo vorbisSetup;

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // Only a full reset drops the parsed stream info and seeker; a plain seek reset keeps them
        // so headers are not parsed again.
        if (z) {
            this.vorbisSetup = null;
            this.oggSeeker = null;
        }
    }

    @Override
    public final long readPacketDuration(AtomReader atomReader) {
        byte[] data = atomReader.data;
        // Audio frames begin with 0xFF; any other packet has no duration and gets -1.
        if ((data[0] & 255) != 255) {
            return -1L;
        }
        // Block-size key is the high nibble of the third byte; for example, data[2] = 0x69 gives
        // key 6.
        int blockSizeKey = (data[2] & 255) >> 4;
        // Keys 6 and 7 are followed by extra header bytes that must be skipped first.
        if (blockSizeKey == 6) {
            atomReader.skipBytes(4);
            atomReader.readVarLong();
        } else if (blockSizeKey == 7) {
            blockSizeKey = 7;
            atomReader.skipBytes(4);
            atomReader.readVarLong();
        }
        int blockSize = FlacFrameReader.readFrameBlockSize(blockSizeKey, atomReader);
        // Rewinds the reader so the packet can be read again from the start after its header was
        // parsed here.
        atomReader.setPosition(0);
        return blockSize;
    }

    @Override
    public final boolean readSetup(AtomReader atomReader, long position, SetupHolder setupData) {
        byte[] data = atomReader.data;
        FlacStreamInfo streamInfo = this.vorbisSetup;
        // First header packet: stream info starts at byte 17, and bytes 9 up to the limit become
        // the format's initialisation data.
        if (streamInfo == null) {
            MediaFormat format = (this.vorbisSetup = new FlacStreamInfo(data, 17)).buildFormat(Arrays.copyOfRange(data, 9, atomReader.limit), null);
            MediaFormatBuilder builder = new MediaFormatBuilder(format);
            builder.setContainerMime("audio/ogg");
            setupData.format = new MediaFormat(builder);
            return true;
        }
        byte packetType = data[0];
        // The top bit is masked off because in FLAC it marks the last metadata block; type 3 is a
        // seek table.
        if ((packetType & 0x7f) == 3) {
            SetupHolder seekTable = FlacMetadataReader.readSeekTable(atomReader);
            MetadataList metadata = streamInfo.metadata;
            // Stream info is rebuilt with the seek table, and the seeker's offsets are -1 until
            // the first frame's position is known.
            FlacStreamInfo updated = new FlacStreamInfo(streamInfo.minBlockSize, streamInfo.maxBlockSize, streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate, streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples, seekTable, metadata);
            this.vorbisSetup = updated;
            FlacSeeker seeker = new FlacSeeker();
            seeker.streamInfo = updated;
            seeker.seekTable = seekTable;
            seeker.firstFrameOffset = -1L;
            seeker.pendingSeekGranule = -1L;
            this.oggSeeker = seeker;
            return true;
        }
        // A signed byte of -1 is 0xFF, the start of the first audio frame, so its position anchors
        // the seeker and returning false ends setup.
        if (packetType == -1) {
            FlacSeeker seeker = this.oggSeeker;
            if (seeker != null) {
                seeker.firstFrameOffset = position;
                setupData.seeker = seeker;
            }
            ((MediaFormat) setupData.format).getClass();
            return false;
        }
        // Other metadata blocks are skipped and header reading continues.
        return true;
    }
}
