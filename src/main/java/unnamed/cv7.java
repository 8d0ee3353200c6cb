package unnamed;

/**
 * Ads SDK internal (shrunk name): a provider; zzb() gives its value.
 */
public interface cv7 {
    Object zzb();
}
