package unnamed;

/**
 * The arguments of a subchannel pick.
 */
public interface PickArguments {
}
