/*
 * Sits between a flow and a downstream RequestState: kind 0 passes on only Unwrapped values, and
 * any other kind unpacks each StoreState into its value or its error.
 */
package unnamed

class ResultCollector(
    private val upstream: RequestState,
    private val kind: Int,
) : RequestState {

    override suspend fun collect(value: Any?) {
        when (kind) {
            0 -> collectFiltered(value)
            else -> collectUnwrapped(value)
        }
    }

    // Forwards only Unwrapped values.
    private suspend fun collectFiltered(value: Any?) {
        if (value is Unwrapped) {
            upstream.collect(value)
        }
    }

    // Rethrows a failure's cause and forwards a success's value.
    private suspend fun collectUnwrapped(value: Any?) {
        // A value that isn't a StoreState throws ClassCastException here.
        val state = value as StoreState
        if (state is FailureResult) {
            throw state.cause
        }

        if (state is SuccessResult) {
            upstream.collect(state.value)
            return
        }

        // Cancelled and pending markers are not expected at this point, so either one is reported
        // as an internal error.
        if (state is CancelledMarker || state is PendingMarker) {
            throw IllegalStateException(
                "This is a bug in DataStore. " +
                    "Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
            )
        }

        ImmutableGuard.throwNoWhenBranch()
    }
}
