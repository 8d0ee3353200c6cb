package unnamed;

/** Marks a class the SDK's component hands out; no member is called through it. */
public interface Injectable {
}
