package unnamed;

/**
 * The value ProviderHolder gives out.
 */
public final class AdIdProvider {
}
