package unnamed;

/** Receives dispatched events; TaskDispatcher passes one event on to two of them in turn. */
public interface DispatchTarget {
    void dispatch(DispatchEvent event);
}
