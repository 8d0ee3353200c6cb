/*
 * Adapts a stored block to ValueFlow, with kind choosing how collect treats it: kinds 0 and 1
 * collect an UpstreamFlow through a ResultCollector of the same kind, 2 runs the block as a
 * suspending handler over a HandlerScope, and any other kind combines an array of flows.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowOperator(
    private val block: Any?,
    private val kind: Int,
) : ValueFlow {

    override suspend fun collect(collector: RequestState) {
        when (kind) {
            0 -> collectFiltered(collector)

            1 -> collectUnwrapped(collector)

            2 -> {
                val hs = HandlerScope(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val handler = block as suspend (HandlerScope) -> Unit
                    handler(hs)
                } finally {
                    // Runs whether the handler returns or throws, so the scope is always released.
                    hs.releaseIntercepted()
                }
            }

            else -> {
                val flows = block as Array<ValueFlow>
                val supplier = ArraySupplier(flows, 0)
                val transform = CombineTransform(3, null, 2)
                val combineBlock = CombineBlock(flows, supplier, transform, collector, null)

                // The merge result is returned as-is, so collect either finishes at once or stays
                // suspended until completion is resumed.
                suspendCoroutineUninterceptedOrReturn<Unit> { completion ->
                    val scope = ChannelScope(completion, completion.context)
                    UtilityHub.merge(scope, true, scope, combineBlock)
                }
            }
        }
    }

    private suspend fun collectFiltered(value: RequestState) {
        val upstream = this.block as UpstreamFlow
        val downstream = ResultCollector(value, 0)
        upstream.collect(downstream)
    }

    private suspend fun collectUnwrapped(value: RequestState) {
        val flow = this.block as UpstreamFlow
        val collector = ResultCollector(value, 1)
        flow.collect(collector)
    }
}
