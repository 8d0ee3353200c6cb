package unnamed;

/** An event handed from one DispatchTarget to the next (TaskDispatcher.dispatch). */
public class DispatchEvent {
}
