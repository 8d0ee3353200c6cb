package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence whose children (the sequence less its first i elements) are looked up by int index.
 */
public interface IndexedProvider extends Sequence {
    Sequence getChild(int i);
}
