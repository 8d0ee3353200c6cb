/*
 * Carries the progress of a suspended Repository.load between resumptions.
 */
package unnamed;

/** Continuation state for a suspended call to Repository.load. */
public final class ResumeContinuation extends BaseContinuation {
  public int state;
  public final Repository owner;
  public Object result;
  public Object savedValue;
  public RequestState requestState;

  public ResumeContinuation(Repository owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Saves the resumed value and sets the top bit of state, then re-enters owner.load with null
    // and this continuation.
    this.state |= Integer.MIN_VALUE;
    return owner.load(null, this);
  }
}
