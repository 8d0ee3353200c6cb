package unnamed;

/**
 * The shared service client as BoardShareCodec.getShareClient hands it out.
 */
public interface ShareClientApi {
}
