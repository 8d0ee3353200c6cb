/*
 * Splits incoming buffers into MPEG audio frames and writes each frame as one sample to a
 * SampleSink. onProgress must run first to create the output track. onFailure then consumes data
 * through three states: scanning for the two sync bytes, collecting the four-byte header, and
 * copying the rest of the frame. The header fixes the frame size and, for the first frame only,
 * the track format. Timestamps start from the value given to onProgressUpdate and grow by one
 * frame duration per committed sample; onComplete resets the scan but keeps the format already
 * sent.
 */
package unnamed;

import java.util.Objects;

public final class AudioSampleReader implements ResultCallback6 {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_FRAME = 2;
    private static final int STATE_READING_SYNC_WORD = 1;
    public final int channelCount;
    public int bytesRead;
    public long frameDurationUs;
    public int frameSize;
    public boolean formatSent;
    public final AtomReader headerScratch;
    public final MpegFrameHeader headerParser;
    public final String language;
    public SampleSink output;
    public String mimeType;
    public int state;
    public boolean syncByteSeen;
    public final String trackId;
    public long timeUs;

    public AudioSampleReader(String trackId, int channelCount, String language) {
        this.state = 0;
        this.headerScratch = new AtomReader(4);
        // The first sync byte is fixed in the header buffer, so findSync only has to store the
        // second byte, at index 1.
        this.headerScratch.data[0] = (byte) 0xFF;
        this.headerParser = new MpegFrameHeader();
        // Sentinel meaning no timestamp yet; readFrame refuses to commit a sample until
        // onProgressUpdate replaces it.
        this.timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.channelCount = channelCount;
        this.language = language;
    }

    @Override
    public final void onFailure(AtomReader data) {
        Objects.requireNonNull(output);
        // A state can end partway through a buffer, so each pass resumes in whatever state the
        // previous pass left, until no bytes remain.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    findSync(data);
                    break;
                case STATE_READING_SYNC_WORD:
                    readFourBytesHeader(data);
                    break;
                default:
                    readFrame(data);
                    break;
            }
        }
    }

    @Override
    public final void onProgress(OutputProvider extractorOutput, TrackIdSource trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        mimeType = (String) trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        output = extractorOutput.track(trackIdGenerator.trackId, 1);
    }

    // Scans for the 0xFF 0xEx frame sync pattern.
    private void findSync(AtomReader pesBuffer) {
        byte[] data = pesBuffer.data;
        int startOffset = pesBuffer.position;
        int endOffset = pesBuffer.limit;
        for (int i = startOffset; i < endOffset; ++i) {
            int b = data[i] & 0xFF;
            // syncByteSeen carries across buffer boundaries, so a 0xFF at the end of one buffer
            // still pairs with an 0xEx at the start of the next.
            boolean syncFound = syncByteSeen && (b & 0xE0) == 0xE0;
            syncByteSeen = b == 0xFF;
            if (syncFound) {
                pesBuffer.setPosition(i + 1);
                syncByteSeen = false;
                headerScratch.data[1] = data[i];
                bytesRead = 2;
                state = STATE_READING_SYNC_WORD;
                return;
            }
        }
        pesBuffer.setPosition(endOffset);
    }

    private void readFourBytesHeader(AtomReader pesBuffer) {
        // A header split across buffers is filled in pieces; bytesRead counts the bytes already in
        // headerScratch.
        int bytesToRead = Math.min(pesBuffer.bytesLeft(), 4 - bytesRead);
        pesBuffer.readBytes(headerScratch.data, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        if (bytesRead < 4) return;
        headerScratch.setPosition(0);
        if (!headerParser.setFromHeader(headerScratch.readInt())) {
            bytesRead = 0;
            state = STATE_READING_SYNC_WORD;
            return;
        }
        frameSize = headerParser.frameSize;
        if (!formatSent) {
            // Integer division truncates: for example, 1152 samples at 44100 Hz gives 1152000000 /
            // 44100 = 26122 microseconds.
            frameDurationUs = (headerParser.samplesPerFrame * 1_000_000L) / headerParser.sampleRate;
            RequestBuilder formatBuilder = new RequestBuilder();
            formatBuilder.id = mimeType;
            formatBuilder.setContainerMimeType(language);
            formatBuilder.setSampleMimeType((String) headerParser.mimeType);
            formatBuilder.maxInputSize = 4096;
            formatBuilder.channelCount = headerParser.channels;
            formatBuilder.sampleRate = headerParser.sampleRate;
            formatBuilder.language = trackId;
            formatBuilder.roleFlags = channelCount;
            Dispatcher format = new Dispatcher(formatBuilder);
            output.setFormat(format);
            formatSent = true;
        }
        headerScratch.setPosition(0);
        // The four header bytes go to the sink as the start of the sample, and bytesRead stays at
        // 4, so readFrame copies only frameSize - 4 more bytes.
        output.appendData(4, headerScratch);
        state = STATE_READING_FRAME;
    }

    private void readFrame(AtomReader pesBuffer) {
        int bytesToRead = Math.min(pesBuffer.bytesLeft(), frameSize - bytesRead);
        output.appendData(bytesToRead, pesBuffer);
        bytesRead += bytesToRead;
        if (bytesRead < frameSize) return;
        BoardUtils.checkState(timeUs != -9223372036854775807L);
        output.commitSample(timeUs, 1, frameSize, 0, null);
        timeUs += frameDurationUs;
        bytesRead = 0;
        state = STATE_FINDING_SYNC;
    }

    @Override
    public final void onProgressUpdate(int retryCount, long contentLength) {
        timeUs = contentLength;
    }

    @Override
    public final void onComplete() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        syncByteSeen = false;
        timeUs = -9223372036854775807L;
    }
}
