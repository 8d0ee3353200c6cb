package unnamed;

/**
 * A weak-keyed interning map, as seen by the helper that makes its segments and entries
 * (MultiRoleAdapter.newHolder).
 */
public interface EntrySource {
}
