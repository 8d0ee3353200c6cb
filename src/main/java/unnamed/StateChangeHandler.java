package unnamed;

/**
 * The StateChangeHandler class implements the ResultCallback4 interface.
 * On each result it updates the player controller reached through its owner.
 */
public final class StateChangeHandler implements ResultCallback4 {
	// reference to the parent object, SessionHost.
	public final SessionHost owner;

	public StateChangeHandler(SessionHost owner) {
		this.owner = owner;
	}

	/**
	 * Handles the state change notification by updating the player controller.
	 * @param state The new playback state. Not used in the current implementation.
	 * @param source Additional data source information. Not used in the current implementation.
	 */
	@Override
	public final void onResult(PlaybackState state, DataSource source) {
		// Retrieve the current player control from the owner and update the state.
		PlayerController controller = ((SessionHolder) owner.holder).controller;
		controller.applyState(2);
		controller.signal(22);
	}
}
