package unnamed;

/** Holds a source and tells whether it is active (InactiveSourceHolder never is). */
public interface SourceHolder {
    SourceItem getSource();

    boolean isActive();
}
