package unnamed;

/** Makes the service or component a helper stands for; ResourceHelper's kinds each make one. */
public interface Initializer {
    Object createService();
}
