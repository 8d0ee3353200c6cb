package unnamed;

public interface ModelSource {
    LifecycleEventRegistry getSource();
}
