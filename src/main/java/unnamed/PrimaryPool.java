package unnamed;

/**
 * The first of the two shared pools of SharedPools.
 */
public final class PrimaryPool {
}
