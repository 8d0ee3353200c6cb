package unnamed;

/**
 * Picks the subchannel for a call from the arguments of the pick.
 */
public abstract class ChannelPicker {
    public abstract PickOutcome pick(PickArguments args);
}
