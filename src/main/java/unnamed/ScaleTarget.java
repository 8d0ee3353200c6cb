package unnamed;

/** Something drawn at a scale that can be changed. */
public interface ScaleTarget {
    void setScale(float scale);
}
