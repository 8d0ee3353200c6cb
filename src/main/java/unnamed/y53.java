package unnamed;

/**
 * A task that an ExecutorKey pairs with its executor (keys compare by task identity).
 */
public abstract class y53 {
}
