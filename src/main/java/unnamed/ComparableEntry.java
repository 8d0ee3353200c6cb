/*
 * Abstract base for map entries that are also Comparable; it declares no members.
 */
package unnamed;

import java.util.Map;

public abstract class ComparableEntry implements Map.Entry, Comparable {
}
