package unnamed;

/**
 * Listener a PlayerTextureView's owner sets to hear of its playback.
 */
public interface PlayerListener {
}
