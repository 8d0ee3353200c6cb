/*
 * read() passes on payload bytes of the current frame until bytesLeft reaches 0. It then skips the
 * padding and either returns -1, when the last frame's flags have bit value 4 set, or reads the
 * next frame header: length, type, flags and stream id. The next frame must have type 9 and the
 * same stream id, or FrameReading.protocolError is raised. The fields carry per-frame state from
 * one read call to the next.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

// Reads the payload of a header block that is split over CONTINUATION frames.
public final class FrameReader implements ReadableSource
{
	public final BufferedInput source;
	public int payloadLength;
	public byte flags;
	public int streamId;
	public int bytesLeft;
	public short padding;
	
	public FrameReader(BufferedInput source)
	{
		this.source = source;
	}
	
	@Override
	public final IoTimeout getTimeout()
	{
		return this.source.upstream.getTimeout();
	}
	
	@Override
	public final long read(long byteCount, SegmentBuffer sink)
	{
		byte type;
		
		while (true)
		{
			int left = bytesLeft;
			
			if (left != 0)
			{
				// Capping the request at bytesLeft keeps a read from crossing into the next
				// frame's header.
				long read = this.source.read(Math.min(byteCount, left), sink);
				
				if (read == -1)
					return -1;
				else
				{
					bytesLeft -= (int) read;
					return read;
				}
			}
			else
			{
				final BufferedInput source = this.source;
				source.skip(padding);
				padding = 0;
				
				// The flag is that of the frame just finished, so the block ends after its last
				// frame without reading another header.
				if ((flags & 4) != 0) return -1;
				
				int previousStreamId = streamId;
				
				bytesLeft = FrameReading.readMedium(source);
				payloadLength = bytesLeft;
				
				type = (byte) (source.readByte() & 0xff);
				flags = (byte) (source.readByte() & 0xff);
				
				Logger logger = FrameReading.logger;
				
				if (logger.isLoggable(Level.FINE))
					logger.fine(FrameLogFormatter.formatHeader(true, streamId, payloadLength, type, flags));
				
				// The mask clears the top bit, so 0x80000003 becomes stream 3.
				int streamId = source.readInt() & 0x7FFFFFFF;
				this.streamId = streamId;
				
				if (type != 9)
					break;
				else if (streamId != previousStreamId)
				{
					FrameReading.protocolError("TYPE_CONTINUATION streamId changed");
					throw null;
				}
			}
		}
		
		FrameReading.protocolError("%s != TYPE_CONTINUATION", new Object[] {Byte.valueOf(type)});
		throw null;
	}
	
	/**
	 * Closing does nothing and leaves source open.
	 */
	@Override
	public final void close()
	{
	
	}
}
