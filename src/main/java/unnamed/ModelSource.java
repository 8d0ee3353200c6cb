package unnamed;

public interface ModelSource {
    zq1 getSource();
}
