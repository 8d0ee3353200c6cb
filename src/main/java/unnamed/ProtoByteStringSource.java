package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; it only fixes the constructor's argument type.
 */
public final class ProtoByteStringSource extends GeneratedMessageLite.Builder
{
	public ProtoByteStringSource(GeneratedMessageLite internal)
	{
		super(internal);
	}
}
