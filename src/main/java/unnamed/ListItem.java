package unnamed;

/**
 * One item of a list: what a list selection selects (BoardTask.execute) and what a failed removal
 * puts back (DispatchConsumer).
 */
public class ListItem {
}
