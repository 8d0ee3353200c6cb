/*
 * Lazily skips the first count elements of another sequence. Iteration goes through DropIterator,
 * and getChild merges a further skip into one count where possible.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class DropIterable implements Sequence, IndexedProvider {
  public final Sequence sequence;
  public final int count;

  public DropIterable(final Sequence sequence, final int count) {
    this.sequence = sequence;
    this.count = count;
    // A negative count is rejected through throwIndexed.
    if (count < 0) {
      ResultFolderHandler.throwIndexed(count, 46, "count must be non-negative, but was ");
      throw null;
    }
  }

  @Override
  public final Sequence getChild(final int n) {
    final int n2 = n + this.count;
    // On overflow wrap this instance instead of combining the counts.
    final Sequence sequence = (n2 < 0) ? new DropIterable(this, n) : new DropIterable(this.sequence, n2);
    return sequence;
  }
  
  @Override
  public final Iterator iterator() {
    return new DropIterator(this);
  }
}
