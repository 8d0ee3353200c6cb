package unnamed;

/**
 * A listenable value whose children are looked up by int index.
 */
public interface IndexedProvider extends ListenableValue {
    ListenableValue getChild(int i);
}
