package unnamed;

/// A very simple holder around a single Boolean boolean.
public final class BooleanHolder
{
	/**
	 * Boxed, so null is a third state alongside true and false.
	 */
	public final Boolean value;
	
	public BooleanHolder(final Boolean value)
	{
		this.value = value;
	}
}
