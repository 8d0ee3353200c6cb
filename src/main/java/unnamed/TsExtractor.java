/*
 * Demultiplexes an MPEG transport stream. read fills a buffer, locks onto each 188-byte packet by
 * its sync byte, checks the header and the continuity counter, and hands the payload to the
 * PacketReader registered for its PID, starting with a TableReader on PID 0. Once tracksEnded
 * turns true, read first runs a duration search through durationReader, publishes a seek map once
 * and may rewind to byte 0. read returns 0 to be called again, 1 when seekPosition holds a byte
 * position the caller must move to, and -1 at end of input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements StreamExtractor {
    /**
     * Fifty whole packets; each refill reads up to this end of the array.
     */
    private static final int BUFFER_SIZE = 9400;
    /**
     * Six hundred packets; the duration search peeks at most this many bytes, from the end and
     * then from the start.
     */
    private static final int SEARCH_START_POSITION = 112800;
    private static final int TS_PACKET_SIZE = 188;
    private static final int TS_SYNC_BYTE = 71;

    static {
        // Forces initialization of the shared extractor configuration
        int flags = ExtractorConfig.DEFAULT_FLAGS;
    }

    public final List<TimeAdjuster> timestampAdjusters;
    public final AtomReader packetBuffer;
    public final SparseBooleanArray trackIds;
    public final SparseBooleanArray trackPids;
    public final SparseArray<PacketReader> payloadReaders;
    public final SparseIntArray continuityCounters;
    public final MenuItemModel payloadReaderFactory;
    public final DataReader durationReader;
    public boolean hasOutputSeekMap;
    public PositionSearcher seeker;
    public OutputSink output;
    public int pcrPid;
    public boolean pendingSeekToStart;
    public final RetryEvent extractorOutput;
    public boolean tracksEnded;

    /**
     * The output stays a placeholder until init wraps the real sink.
     */
    public TsExtractor(RetryEvent extractorOutput, TimeAdjuster timestampAdjuster, MenuItemModel payloadReaderFactory) {
        this.payloadReaderFactory = payloadReaderFactory;
        this.extractorOutput = extractorOutput;
        this.timestampAdjusters = Collections.singletonList(timestampAdjuster);
        this.packetBuffer = new AtomReader(new byte[BUFFER_SIZE], 0);
        this.trackIds = new SparseBooleanArray();
        this.trackPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();
        this.durationReader = new DataReader(1);
        this.output = OutputSink.PLACEHOLDER;
        this.pcrPid = -1;
        this.trackIds.clear();
        this.payloadReaders.clear();
        SparseArray<PacketReader> initialReaders = new SparseArray<>();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            this.payloadReaders.put(initialReaders.keyAt(i), initialReaders.valueAt(i));
        }
        this.payloadReaders.put(0, new TableReader(new PlayerLists(this)));
    }

    /**
     * Peeks 940 bytes and tries each start offset below 188 until the byte at that offset and the
     * bytes four packet lengths after it are all sync bytes; that offset is then skipped. Example:
     * sync bytes at 3, 191, 379, 567 and 755 skip 3 bytes and return true.
     */
    @Override
    public final boolean sniff(MediaRequest input) throws IOException {
        int i;
        byte[] bytes = this.packetBuffer.data;
        DefaultMediaRequest request = (DefaultMediaRequest) input;
        request.peek(bytes, 0, TS_PACKET_SIZE * 5, false);
        int startPos = 0;
        while (true) {
            if (startPos >= TS_PACKET_SIZE) {
                return false;
            }
            // Five consecutive packets must start with the sync byte
            for (i = 0; i < 5; i++) {
                if (bytes[(i * TS_PACKET_SIZE) + startPos] != TS_SYNC_BYTE) {
                    // A mismatch resets i to 0 so the offset counts as failed; a full run leaves i
                    // at 5.
                    i = 0;
                    break;
                }
            }
            if (i != 0) {
                request.skip(startPos, false);
                return true;
            }
            startPos++;
        }
    }

    @Override
    public final void init(OutputSink output) {
        this.output = new WrappedOutput(output, this.extractorOutput);
    }

    @Override
    public final int read(MediaRequest input, TooltipAnimation seekPosition) throws IOException {
        long inputLength = input.getLength();
        if (this.tracksEnded) {
            // The sentinel -9223372036854775807 marks a timestamp not found throughout the
            // duration search.
            long lastPcr = -9223372036854775807L;
            DataReader reader = this.durationReader;
            // The search runs only for input of known length and until the reader reports
            // hasOutputFormat; each step returns 0 or 1, so read is called again for the next one.
            if (inputLength != -1 && !reader.hasOutputFormat) {
                int pid = this.pcrPid;
                AtomReader searchBuffer = reader.buffer;
                // Without a positive pcrPid no timestamps can be searched, so the input goes
                // straight to appendPayload.
                if (pid <= 0) {
                    reader.appendPayload(input);
                    return 0;
                }
                if (!reader.seenDiscontinuity) {
                    // Search backwards from the end of the stream for the last timestamp
                    long length = input.getLength();
                    // Example: a 1,000,000-byte input gives readSize 112800 and searchStart
                    // 887200; until the input is there, read asks the caller to seek there.
                    // Shorter inputs search from byte 0.
                    int readSize = (int) Math.min(SEARCH_START_POSITION, length);
                    long searchStart = length - readSize;
                    if (input.getPosition() != searchStart) {
                        seekPosition.position = searchStart;
                        return 1;
                    }
                    searchBuffer.resetLimit(readSize);
                    input.resetPeekPosition();
                    input.peekFully(searchBuffer.data, 0, readSize);
                    int position = searchBuffer.position;
                    int limit = searchBuffer.limit;
                    search:
                    for (int searchPosition = limit - TS_PACKET_SIZE; searchPosition >= position; searchPosition--) {
                        byte[] data = searchBuffer.data;
                        int syncCount = 0;
                        for (int offset = -4; offset <= 4; offset++) {
                            int index = (offset * TS_PACKET_SIZE) + searchPosition;
                            if (index < position || index >= limit || data[index] != TS_SYNC_BYTE) {
                                syncCount = 0;
                            } else if (++syncCount == 5) {
                                long pcr = ThumbnailUtils.readTimestamp(searchBuffer, searchPosition, pid);
                                if (pcr != -9223372036854775807L) {
                                    lastPcr = pcr;
                                    break search;
                                }
                                break;
                            }
                        }
                    }
                    reader.lastTimestampUs = lastPcr;
                    // seenDiscontinuity marks the backward pass as done, even when no timestamp
                    // was found.
                    reader.seenDiscontinuity = true;
                    return 0;
                }
                // Without a last timestamp no duration can be computed, so the forward pass is
                // skipped.
                if (reader.lastTimestampUs == -9223372036854775807L) {
                    reader.appendPayload(input);
                    return 0;
                }
                if (!reader.pendingFlush) {
                    // Search forwards from the start of the stream for the first timestamp
                    int readSize = (int) Math.min(SEARCH_START_POSITION, input.getLength());
                    if (input.getPosition() != 0L) {
                        seekPosition.position = 0L;
                        return 1;
                    }
                    searchBuffer.resetLimit(readSize);
                    input.resetPeekPosition();
                    input.peekFully(searchBuffer.data, 0, readSize);
                    int position = searchBuffer.position;
                    int limit = searchBuffer.limit;
                    long firstPcr;
                    while (true) {
                        if (position >= limit) {
                            firstPcr = -9223372036854775807L;
                            break;
                        }
                        // Every sync byte is tried here, without the five-packet check of the
                        // backward pass.
                        if (searchBuffer.data[position] == TS_SYNC_BYTE) {
                            firstPcr = ThumbnailUtils.readTimestamp(searchBuffer, position, pid);
                            if (firstPcr != -9223372036854775807L) {
                                break;
                            }
                        }
                        position++;
                    }
                    reader.firstTimestampUs = firstPcr;
                    reader.pendingFlush = true;
                    return 0;
                }
                long firstTimestamp = reader.firstTimestampUs;
                if (firstTimestamp == -9223372036854775807L) {
                    reader.appendPayload(input);
                    return 0;
                }
                TimeAdjuster adjuster = reader.scratch;
                long firstTime = adjuster.toPresentationTime(firstTimestamp);
                // Paths missing either timestamp return before this point, so durationUs is set
                // only when both ends were found.
                reader.durationUs = adjuster.adjust(reader.lastTimestampUs) - firstTime;
                reader.appendPayload(input);
                return 0;
            }
            // The seek map is sent once: one backed by a PositionSearcher over bytes 0 to
            // inputLength when a duration exists, else an UnseekableMap.
            if (!this.hasOutputSeekMap) {
                this.hasOutputSeekMap = true;
                long durationUs = reader.durationUs;
                if (durationUs != -9223372036854775807L) {
                    TimeAdjuster adjuster = reader.scratch;
                    int pid = this.pcrPid;
                    SeekEvent seekEvent = new SeekEvent(7);
                    StringFlag flag = new StringFlag(pid, adjuster);
                    PositionSearcher searcher = this.seeker = new PositionSearcher(seekEvent, flag, durationUs, durationUs + 1L, 0L, inputLength, TS_PACKET_SIZE, 940);
                    this.output.setSeekMap(searcher.seekMap);
                } else {
                    this.output.setSeekMap(new UnseekableMap(durationUs, 0L));
                }
            }
            // Set when tracksEnded turned true while a packet of known-length input was consumed;
            // seek(0, 0) resets state, and unless the input is already at byte 0 a seek there is
            // requested.
            if (this.pendingSeekToStart) {
                this.pendingSeekToStart = false;
                seek(0L, 0L);
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
            }
            PositionSearcher searcher = this.seeker;
            // While the searcher has a pending seek, read delegates to it and parses no packets.
            if (searcher != null && searcher.pendingSeek != null) {
                return searcher.handlePendingSeek(input, seekPosition);
            }
        }
        AtomReader buffer = this.packetBuffer;
        byte[] data = buffer.data;
        // Move remaining bytes to the front when the buffer end is reached
        if (BUFFER_SIZE - buffer.position < TS_PACKET_SIZE) {
            // Example: position 9300 and limit 9350 leave only 100 bytes of room, so the 50 unread
            // bytes move to 0..49 and parsing resumes at 0.
            int bytesLeft = buffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, buffer.position, data, 0, bytesLeft);
            }
            buffer.resetData(data, bytesLeft);
        }
        // Refills until a whole packet fits between position and limit.
        while (buffer.bytesLeft() < TS_PACKET_SIZE) {
            int limit = buffer.limit;
            int bytesRead = input.read(data, limit, BUFFER_SIZE - limit);
            if (bytesRead == -1) {
                // At end of input, section readers in state 3 with payloadSize -1, or in state 1,
                // get one last consume with flag 1 and an empty buffer before -1 is returned.
                for (int i = 0; i < this.payloadReaders.size(); i++) {
                    PacketReader packetReader = this.payloadReaders.valueAt(i);
                    if (packetReader instanceof SectionPacketReader) {
                        SectionPacketReader sectionReader = (SectionPacketReader) packetReader;
                        int state = sectionReader.state;
                        if (state == 3 ? sectionReader.payloadSize == -1 : state == 1) {
                            sectionReader.consume(1, new AtomReader());
                        }
                    }
                }
                return -1;
            }
            buffer.setLimit(limit + bytesRead);
        }
        int syncPosition = buffer.position;
        int limit = buffer.limit;
        byte[] bufferData = buffer.data;
        // Bytes before the next sync byte are skipped. The position is saved even when no full
        // packet follows, so those bytes are not scanned again on the next call.
        for (; syncPosition < limit && bufferData[syncPosition] != TS_SYNC_BYTE; syncPosition++) {
        }
        buffer.setPosition(syncPosition);
        int packetEnd = syncPosition + TS_PACKET_SIZE;
        int currentLimit = buffer.limit;
        if (packetEnd > currentLimit) {
            return 0;
        }
        // The four header bytes give flag 1 from bit 22, an adaptation field from bit 5, a payload
        // from bit 4, the 13-bit PID from bits 8 to 20, and the continuity counter from the low 4
        // bits.
        int header = buffer.readInt();
        // Transport error indicator
        if ((0x800000 & header) != 0) {
            buffer.setPosition(packetEnd);
            return 0;
        }
        int flags = (0x400000 & header) != 0 ? 1 : 0;
        boolean hasAdaptationField = (header & 0x20) != 0;
        int pid = header >> 8 & 0x1fff;
        PacketReader payloadReader;
        if ((header & 0x10) != 0) {
            payloadReader = this.payloadReaders.get(pid);
        } else {
            payloadReader = null;
        }
        // Packets without a payload, or on a PID with no reader, are skipped whole.
        if (payloadReader == null) {
            buffer.setPosition(packetEnd);
        } else {
            int continuityCounter = header & 0xf;
            // Defaulting to counter - 1 makes the first packet on a PID count as in sequence. An
            // equal counter means a repeated packet, which is dropped; any other jump resets the
            // reader. Example: 15 then 0 is in sequence, since (15 + 1) & 0xf is 0.
            int previousCounter = this.continuityCounters.get(pid, continuityCounter - 1);
            this.continuityCounters.put(pid, continuityCounter);
            if (previousCounter == continuityCounter) {
                buffer.setPosition(packetEnd);
                return 0;
            }
            if (continuityCounter != ((previousCounter + 1) & 0xf)) {
                payloadReader.seek();
            }
            if (hasAdaptationField) {
                // The length byte includes the flags byte read next, hence the skip of length - 1;
                // flag 2 is added when the flags byte has bit 0x40.
                int adaptationFieldLength = buffer.readUnsignedByte();
                flags |= (buffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0;
                buffer.skipBytes(adaptationFieldLength - 1);
            }
            boolean wereTracksEnded = this.tracksEnded;
            // The limit is cut to packetEnd so the reader cannot read into the next packet, then
            // restored.
            if (wereTracksEnded || !this.trackPids.get(pid, false)) {
                buffer.setLimit(packetEnd);
                payloadReader.consume(flags, buffer);
                buffer.setLimit(currentLimit);
            }
            // Tracks ending during this packet schedule the rewind handled near the top of the
            // next read.
            if (!wereTracksEnded && this.tracksEnded && inputLength != -1L) {
                this.pendingSeekToStart = true;
            }
            buffer.setPosition(packetEnd);
        }
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        List<TimeAdjuster> list = this.timestampAdjusters;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TimeAdjuster adjuster = list.get(i);
            long baseTimestamp;
            synchronized (adjuster) {
                baseTimestamp = adjuster.baseTimestamp;
            }
            // Keep adjusters whose first timestamp is unset, zero or already the target
            if (baseTimestamp != -9223372036854775807L) {
                long firstTimestamp = adjuster.getFirstTimestamp();
                if (firstTimestamp == -9223372036854775807L || firstTimestamp == 0L || firstTimestamp == timeUs) {
                    continue;
                }
            }
            adjuster.reset(timeUs);
        }
        // A seek to time 0 leaves the searcher's target as it was.
        if (timeUs != 0L) {
            PositionSearcher searcher = this.seeker;
            if (searcher != null) {
                searcher.setSeekTargetUs(timeUs);
            }
        }
        // Buffered bytes and continuity counters are dropped so parsing restarts at the new
        // position, and each reader's seek is called as well.
        this.packetBuffer.resetLimit(0);
        this.continuityCounters.clear();
        for (int i = 0; i < this.payloadReaders.size(); i++) {
            this.payloadReaders.valueAt(i).seek();
        }
    }

    @Override
    public final void release() {
    }
}
