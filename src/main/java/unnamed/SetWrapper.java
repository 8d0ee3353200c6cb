package unnamed;

import java.util.Set;

/**
 * An {@link AbstractHolder} over a {@link Set}.
 */
public final class SetWrapper extends AbstractHolder {

	public SetWrapper(Set list) {
		super(list);
	}
}
