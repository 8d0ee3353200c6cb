package unnamed;

/** An {@link AutoCloseable} whose {@link AutoCloseable#close} is a no-op. */
public final class NoOpCloseable implements AutoCloseable {
  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override
  public final void close() {}
}
