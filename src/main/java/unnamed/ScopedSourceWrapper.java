package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behavior of its own. All work happens in GeneratedMessageLite.Builder.
 */
public final class ScopedSourceWrapper extends GeneratedMessageLite.Builder
{
	public ScopedSourceWrapper(GeneratedMessageLite source)
	{
		super(source);
	}
}
