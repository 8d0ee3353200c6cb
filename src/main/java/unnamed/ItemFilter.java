package unnamed;

/** A test a document is kept by (TaskDispatcher.apply). */
public interface ItemFilter {
    boolean matches(MutableDocument document);
}
