package unnamed;

/** A factory of instances, held with its type by ClassBinding. */
public interface InstanceFactory {
    Object createInstance();
}
