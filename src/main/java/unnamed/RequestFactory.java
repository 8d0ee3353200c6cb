package unnamed;

/** A request factory; AbstractRequestBase is its base. */
public interface RequestFactory {}
