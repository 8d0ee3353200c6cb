package unnamed;

/**
 * Adds no behavior of its own. All work happens in BaseSourceWrapper.
 */
public final class ScopedSourceWrapper extends BaseSourceWrapper
{
	public ScopedSourceWrapper(SourceScope source)
	{
		super(source);
	}
}
