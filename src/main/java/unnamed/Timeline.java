package unnamed;

/**
 * The model held by a ModelSlot.
 */
public class Timeline {
}
