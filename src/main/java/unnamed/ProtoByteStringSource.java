package unnamed;

/**
 * Adds nothing to AbstractByteInput; it only fixes the constructor's argument type.
 */
public final class ProtoByteStringSource extends AbstractByteInput
{
	public ProtoByteStringSource(com.google.protobuf.f internal)
	{
		super(internal);
	}
}
